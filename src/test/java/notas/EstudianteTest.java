/*
 * Saves a student through the form, then tries the same document again. It checks that the second
 * save fails, leaves the stored name alone and still clears the fields.
 */
package notas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EstudianteTest {

    @AfterEach
    void limpiar() throws Exception {
        Ui.cerrarTodo();
        Ui.consultar("delete from estudiantes where documento='990011'");
    }

    @Test
    void guardaUnaVezCadaDocumento() throws Exception {
        Estudiante_Screen pantalla = Ui.abrir(Estudiante_Screen::new);
        JTextField documento = Ui.campo(pantalla, "documento");
        JTextField nombre = Ui.campo(pantalla, "Nombre");
        JButton guardar = Ui.campo(pantalla, "btnGuardar");

        SwingUtilities.invokeAndWait(() -> {
            documento.setText("990011");
            nombre.setText("Ana Prueba");
        });
        // Uses invokeLater, not invokeAndWait, because the click opens a modal dialog that would
        // block until Ui.dialogo closes it.
        SwingUtilities.invokeLater(guardar::doClick);
        assertEquals("Registro exitoso", Ui.dialogo());
        // The database itself, not the screen, is checked for the stored name.
        assertEquals(List.of("Ana Prueba"), Ui.consultar("select nombre from estudiantes where documento='990011'"));

        SwingUtilities.invokeAndWait(() -> {
            documento.setText("990011");
            nombre.setText("Otra");
        });
        SwingUtilities.invokeLater(guardar::doClick);
        assertTrue(Ui.dialogo().startsWith("Error: "));
        assertEquals(List.of("Ana Prueba"), Ui.consultar("select nombre from estudiantes where documento='990011'"));
        // Both fields are empty after the failure, cleared by the catch block and again by the
        // button handler.
        assertEquals(List.of("", ""), Ui.enEdt(() -> List.of(documento.getText(), nombre.getText())));
        // The failed save leaves the user on the same screen.
        assertTrue(Ui.ventana() instanceof Estudiante_Screen);
    }
}
