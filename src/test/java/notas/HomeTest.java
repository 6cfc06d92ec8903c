/*
 * Opens Home_screen and clicks four of its buttons. Each click must replace Home with the matching
 * screen as the only frame shown.
 */
package notas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class HomeTest {

    @AfterEach
    void cerrar() throws Exception {
        Ui.cerrarTodo();
    }

    private JButton abrirHome(String boton) throws Exception {
        // Each button is tried from a fresh Home, because the previous click left another screen
        // open.
        Ui.cerrarTodo();
        Home_screen home = Ui.abrir(Home_screen::new);
        assertEquals("Home", Ui.ventana().getTitle());
        return Ui.campo(home, boton);
    }

    @Test
    void cadaBotonAbreSuPantalla() throws Exception {
        JButton crear = abrirHome("btnCrear");
        // After doClick, Home must still be showing; Ui.clic dispatches a real MOUSE_CLICKED
        // event, which the next step needs.
        SwingUtilities.invokeAndWait(crear::doClick);
        assertTrue(Ui.ventana() instanceof Home_screen, "Crear Estudiante only listens for a mouse click");
        SwingUtilities.invokeAndWait(() -> Ui.clic(crear));
        assertTrue(Ui.ventana() instanceof Estudiante_Screen);

        JButton consultar = abrirHome("btnConsultarr");
        SwingUtilities.invokeAndWait(consultar::doClick);
        // An exact class check is needed, because notasconsultar_screen is also a
        // Consultar_Screen.
        assertEquals(Consultar_Screen.class, Ui.ventana().getClass());

        JButton insertar = abrirHome("jButton3");
        SwingUtilities.invokeAndWait(insertar::doClick);
        assertTrue(Ui.ventana() instanceof insertarNotas_screen);

        JButton notas = abrirHome("btnConsultarNo");
        SwingUtilities.invokeAndWait(notas::doClick);
        assertTrue(Ui.ventana() instanceof notasconsultar_screen);
    }
}
