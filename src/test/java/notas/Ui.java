/*
 * Helpers that let tests run screens on the Swing event thread and reach their private components
 * by reflection. They also fake clicks and key releases, close modal message dialogs and query the
 * database directly. Calls that open a modal dialog must be queued with invokeLater, and dialogo
 * then closes the dialog from the test thread.
 */
package notas;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Drives the screens as a user would, and closes their modal dialogs itself. */
final class Ui {

    /**
     * Runs the action on the event thread and waits for it. A checked exception is wrapped, so
     * invokeAndWait rethrows it as an InvocationTargetException.
     */
    static <T> T enEdt(Callable<T> accion) throws Exception {
        AtomicReference<T> valor = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                valor.set(accion.call());
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        return valor.get();
    }

    static <T extends JFrame> T abrir(Callable<T> pantalla) throws Exception {
        return enEdt(() -> {
            T p = pantalla.call();
            p.setVisible(true);
            return p;
        });
    }

    @SuppressWarnings("unchecked")
    static <T> T campo(Object pantalla, String nombre) throws Exception {
        // Walks up the superclass chain, so fields declared in Consultar_Screen are found on
        // notasconsultar_screen, and the nearest declaration wins.
        for (Class<?> c = pantalla.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nombre);
                f.setAccessible(true);
                return (T) f.get(pantalla);
            } catch (NoSuchFieldException ex) {
            }
        }
        throw new NoSuchFieldException(nombre);
    }

    /** Waits for the next message dialog, closes it and returns its message. */
    static String dialogo() throws Exception {
        // Polls every 100 ms for up to 100 rounds, about ten seconds, before failing.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    // Assumes JOptionPane made the dialog, with its pane as the content pane's
                    // first child.
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    // Disposing on the event thread ends the modal loop, which lets the blocked
                    // invokeLater action continue.
                    enEdt(() -> { w.dispose(); return null; });
                    return String.valueOf(pane.getMessage());
                }
            }
            Thread.sleep(100);
        }
        return fail("no dialog was shown");
    }

    /** The one frame on screen, once the pending actions have run. */
    static JFrame ventana() throws Exception {
        // Running on the event thread first lets actions queued earlier, such as dispose and
        // screen switches, finish before the windows are inspected.
        return enEdt(() -> {
            JFrame visible = null;
            for (Window w : Window.getWindows()) {
                if (w instanceof JFrame && w.isShowing()) {
                    if (visible != null) {
                        fail("more than one frame is shown");
                    }
                    visible = (JFrame) w;
                }
            }
            return visible;
        });
    }

    static void cerrarTodo() throws Exception {
        enEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
            return null;
        });
    }

    static void clic(Component c) {
        // A MOUSE_CLICKED event with click count 1 and button 1 reaches mouse listeners, which
        // doClick does not.
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
    }

    static void escribir(JTextField campo, String texto) {
        campo.setText(texto);
        KeyEvent suelta = new KeyEvent(campo, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a');
        // setText fires no key events, so each key listener is handed a synthetic key release
        // directly.
        for (KeyListener l : campo.getKeyListeners()) {
            l.keyReleased(suelta);
        }
    }

    static List<String> columna(JTable tabla, int col) {
        List<String> valores = new ArrayList<>();
        for (int fila = 0; fila < tabla.getRowCount(); fila++) {
            // Cells become strings through String.valueOf, so a null cell reads as "null".
            valores.add(String.valueOf(tabla.getValueAt(fila, col)));
        }
        return valores;
    }

    static List<String> consultar(String sql, String... valores) throws Exception {
        try (Connection cn = new ConexionBD().Conexion()) {
            PreparedStatement ps = cn.prepareStatement(sql);
            for (int i = 0; i < valores.length; i++) {
                ps.setString(i + 1, valores[i]);
            }
            List<String> filas = new ArrayList<>();
            // execute returns true only when the statement yields a result set, so updates and
            // deletes return an empty list. Only the first column of each row is kept.
            if (ps.execute()) {
                ResultSet rs = ps.getResultSet();
                while (rs.next()) {
                    filas.add(rs.getString(1));
                }
            }
            return filas;
        }
    }
}
