package notas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class InsertarNotasTest {

    @AfterEach
    void limpiar() throws Exception {
        Ui.cerrarTodo();
        Ui.consultar("delete from notas where documento in ('990011','990022')");
    }

    @Test
    void insertarBuscarElegirYActualizar() throws Exception {
        insertarNotas_screen pantalla = Ui.abrir(insertarNotas_screen::new);
        JTable tabla = Ui.campo(pantalla, "Tabla");
        JTextField documento = Ui.campo(pantalla, "documento");
        JTextField periodo = Ui.campo(pantalla, "Periodo");
        JTextField materia = Ui.campo(pantalla, "Materia");
        JTextField nota = Ui.campo(pantalla, "Nota");
        JButton insertar = Ui.campo(pantalla, "jButton4");

        for (String[] fila : new String[][] {{"990011", "P1", "Quimica", "4.5"}, {"990022", "P1", "Quimica", "3"}}) {
            SwingUtilities.invokeAndWait(() -> {
                documento.setText(fila[0]);
                periodo.setText(fila[1]);
                materia.setText(fila[2]);
                nota.setText(fila[3]);
            });
            SwingUtilities.invokeLater(insertar::doClick);
            assertEquals("Registro exitoso", Ui.dialogo());
            assertEquals("Notas Registradas", Ui.dialogo());
            assertEquals("", Ui.enEdt(documento::getText));
        }
        assertEquals(List.of("4.50", "3.00"),
                Ui.consultar("select nota from notas where documento in ('990011','990022') order by documento"));
        List<String> documentos = Ui.enEdt(() -> Ui.columna(tabla, 0));
        assertTrue(documentos.containsAll(List.of("990011", "990022")), documentos.toString());

        JTextField buscar = Ui.campo(pantalla, "txtBuscar");
        SwingUtilities.invokeAndWait(() -> Ui.escribir(buscar, "990011"));
        assertEquals(List.of("990011"), Ui.enEdt(() -> Ui.columna(tabla, 0)));

        SwingUtilities.invokeAndWait(() -> {
            tabla.setRowSelectionInterval(0, 0);
            Ui.clic(tabla);
        });
        assertEquals(List.of("990011", "P1", "Quimica", "4.50"), Ui.enEdt(() -> List.of(
                documento.getText(), periodo.getText(), materia.getText(), nota.getText())));

        SwingUtilities.invokeAndWait(() -> nota.setText("1.5"));
        JButton actualizar = Ui.campo(pantalla, "jButton1");
        SwingUtilities.invokeLater(actualizar::doClick);
        assertEquals("Datos Modificados", Ui.dialogo());
        assertEquals(List.of("1.50"), Ui.consultar("select nota from notas where documento='990011'"));
        assertTrue(Ui.enEdt(() -> Ui.columna(tabla, 3)).contains("1.50"));

        JButton home = Ui.campo(pantalla, "btnHome");
        SwingUtilities.invokeAndWait(home::doClick);
        assertTrue(Ui.ventana() instanceof Home_screen);
    }

    @Test
    void clicSinFilaPideSeleccion() throws Exception {
        insertarNotas_screen pantalla = Ui.abrir(insertarNotas_screen::new);
        JTable tabla = Ui.campo(pantalla, "Tabla");
        SwingUtilities.invokeLater(() -> Ui.clic(tabla));
        assertEquals("Seleccione fila", Ui.dialogo());
    }
}
