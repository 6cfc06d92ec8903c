/*
 * Drives the grade entry screen end to end. It inserts two grades, filters the table, loads a row
 * into the fields by clicking it, updates that grade and returns home. Other tests check the
 * failure messages and a click with no row selected. Each test opens its own screen and afterwards
 * deletes the grades it wrote.
 */
package notas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InsertarNotasTest {

    private insertarNotas_screen pantalla;

    @BeforeEach
    void abrir() throws Exception {
        pantalla = Ui.abrir(insertarNotas_screen::new);
    }

    /** Types the values into Documento, Periodo, Materia and Nota, in that order, then clicks. */
    private void pulsar(String boton, String... valores) throws Exception {
        // Values are typed from the first field onward, so passing none only clicks the button
        // with whatever the fields already hold.
        String[] campos = {"documento", "Periodo", "Materia", "Nota"};
        for (int i = 0; i < valores.length; i++) {
            JTextField campo = Ui.campo(pantalla, campos[i]);
            String valor = valores[i];
            SwingUtilities.invokeAndWait(() -> campo.setText(valor));
        }
        JButton b = Ui.campo(pantalla, boton);
        // Clicked later on the event thread, because the button opens modal dialogs that the
        // caller must close with Ui.dialogo.
        SwingUtilities.invokeLater(b::doClick);
    }

    @AfterEach
    void limpiar() throws Exception {
        Ui.cerrarTodo();
        Ui.consultar("delete from notas where documento in ('990011','990022')");
    }

    @Test
    void insertarBuscarElegirYActualizar() throws Exception {
        JTable tabla = Ui.campo(pantalla, "Tabla");
        JTextField documento = Ui.campo(pantalla, "documento");
        JTextField periodo = Ui.campo(pantalla, "Periodo");
        JTextField materia = Ui.campo(pantalla, "Materia");
        JTextField nota = Ui.campo(pantalla, "Nota");

        for (String[] fila : new String[][] {{"990011", "P1", "Quimica", "4.5"}, {"990022", "P1", "Quimica", "3"}}) {
            pulsar("jButton4", fila);
            assertEquals("Registro exitoso", Ui.dialogo());
            // Each insert shows two dialogs in turn, and the document field is empty once both are
            // closed.
            assertEquals("Notas Registradas", Ui.dialogo());
            assertEquals("", Ui.enEdt(documento::getText));
        }
        // 4.5 and 3 read back as 4.50 and 3.00, so the stored column keeps two decimals.
        assertEquals(List.of("4.50", "3.00"),
                Ui.consultar("select nota from notas where documento in ('990011','990022') order by documento"));
        List<String> documentos = Ui.enEdt(() -> Ui.columna(tabla, 0));
        assertTrue(documentos.containsAll(List.of("990011", "990022")), documentos.toString());

        JTextField buscar = Ui.campo(pantalla, "txtBuscar");
        // Counts server sessions before and after ten searches; growth of three or more means the
        // searches leave connections open.
        String conexiones = "select count(*) from information_schema.processlist";
        int antes = Integer.parseInt(Ui.consultar(conexiones).get(0));
        for (int i = 0; i < 10; i++) {
            SwingUtilities.invokeAndWait(() -> Ui.escribir(buscar, "990011"));
        }
        assertTrue(Integer.parseInt(Ui.consultar(conexiones).get(0)) - antes < 3);
        assertEquals(List.of("990011"), Ui.enEdt(() -> Ui.columna(tabla, 0)));

        SwingUtilities.invokeAndWait(() -> {
            tabla.setRowSelectionInterval(0, 0);
            Ui.clic(tabla);
        });
        // Clicking the selected first row copies its four cells into the four fields.
        assertEquals(List.of("990011", "P1", "Quimica", "4.50"), Ui.enEdt(() -> List.of(
                documento.getText(), periodo.getText(), materia.getText(), nota.getText())));

        // A P2 grade for the same student and subject must survive the update, so the update may
        // change only the P1 row loaded from the table.
        Ui.consultar("insert into notas values('990011','P2','Quimica',3)");
        SwingUtilities.invokeAndWait(() -> nota.setText("1.5"));
        pulsar("jButton1");
        assertEquals("Datos Modificados", Ui.dialogo());
        assertEquals(List.of("1.50", "3.00"),
                Ui.consultar("select nota from notas where documento='990011' order by cod_periodo"));
        // The table must show the new note after the update.
        assertTrue(Ui.enEdt(() -> Ui.columna(tabla, 3)).contains("1.50"));

        JButton home = Ui.campo(pantalla, "btnHome");
        SwingUtilities.invokeAndWait(home::doClick);
        assertTrue(Ui.ventana() instanceof Home_screen);
    }

    @Test
    void fallosNoSeMuestranComoRegistrados() throws Exception {
        Ui.consultar("insert into notas values('990011','P1','Quimica',4.5)");
        // An empty note must get "Nota no válida" and 1000 must get an "Error: " message, and
        // neither may show "Registro exitoso".
        for (String[] caso : new String[][] {{"", "Nota no válida"}, {"1000", "Error: "}}) {
            pulsar("jButton4", "990011", "P1", "Quimica", caso[0]);
            assertTrue(Ui.dialogo().startsWith(caso[1]));
        }
        // A non-numeric note in an update must change nothing, and the stored 4.50 is checked
        // afterwards.
        pulsar("jButton1", "990011", "P1", "Quimica", "abc");
        assertEquals("No se modificaron datos", Ui.dialogo());
        assertEquals(List.of("4.50"), Ui.consultar("select nota from notas where documento='990011'"));
    }

    @Test
    void clicSinFilaPideSeleccion() throws Exception {
        JTable tabla = Ui.campo(pantalla, "Tabla");
        // Clicking with no row selected must ask for a selection rather than fill the fields.
        SwingUtilities.invokeLater(() -> Ui.clic(tabla));
        assertEquals("Seleccione fila", Ui.dialogo());
    }
}
