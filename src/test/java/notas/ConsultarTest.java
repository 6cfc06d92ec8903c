/*
 * Checks that both list screens show seeded rows and that typing a document filter narrows them.
 * The seeded rows are removed after each test.
 */
package notas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConsultarTest {

    @AfterEach
    void limpiar() throws Exception {
        Ui.cerrarTodo();
        Ui.consultar("delete from estudiantes where documento in ('990011','990022')");
        Ui.consultar("delete from notas where documento in ('990011','990022')");
    }

    /**
     * Asserts only on the last column after filtering, the name or the note, so one helper serves
     * both screens.
     */
    private void listaYFiltra(Consultar_Screen pantalla, String filtro, String... esperado) throws Exception {
        JTable tabla = Ui.campo(pantalla, "Tabla");
        // Uses containsAll rather than equality, because the table may hold other rows besides the
        // two seeded ones.
        assertTrue(Ui.enEdt(() -> Ui.columna(tabla, 0)).containsAll(List.of("990011", "990022")));
        JTextField buscar = Ui.campo(pantalla, "txtBuscar");
        SwingUtilities.invokeAndWait(() -> Ui.escribir(buscar, filtro));
        assertEquals(List.of(esperado), Ui.enEdt(() -> Ui.columna(tabla, tabla.getColumnCount() - 1)));
    }

    @Test
    void estudiantes() throws Exception {
        Ui.consultar("insert into estudiantes values ('990011','Ana'),('990022','Luis')");
        listaYFiltra(Ui.abrir(Consultar_Screen::new), "0022", "Luis");
    }

    @Test
    void notas() throws Exception {
        Ui.consultar("insert into notas values ('990011','P1','Quimica',4.5),('990011','P2','Fisica',3),('990022','P1','Quimica',2)");
        // The filter 990011 keeps the P1 and P2 grades of that student. The expected 4.50 and 3.00
        // assume that notes read back with two decimals.
        listaYFiltra(Ui.abrir(notasconsultar_screen::new), "990011", "4.50", "3.00");
    }
}
