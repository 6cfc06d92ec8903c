/*
 * Shows the rows of one database table in a JTable and narrows them as the user types a document.
 * The package constructor fixes the title, the table name and the column headers, and the public
 * constructor picks the estudiantes table. The table is filled once on construction and again on
 * every key release in the search field. Each fill goes through mostrar, which opens and closes
 * its own connection. HOME swaps this frame for Home_screen.
 */
package notas;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Read-only list of the estudiantes table, filtered by document. notasconsultar_screen shows the
 * notas table through the same screen.
 */
public class Consultar_Screen extends JFrame {

    public Consultar_Screen() {
        this("Consultar Estudiante", "estudiantes", "Documento", "Nombre");
    }

    /**
     * columnas sets both the header labels and how many leading columns of each row are read, so
     * the database table's columns must start with these, in this order.
     */
    Consultar_Screen(String titulo, String tablaBD, String... columnas) {
        this.tablaBD = tablaBD;
        this.columnas = columnas;
        // Fields are assigned before initComponents and the first mostrar, because mostrar reads
        // tablaBD and columnas as well as the Tabla that initComponents creates.
        initComponents();
        setTitle(titulo);
        jLabel2.setText(titulo);
        setLocationRelativeTo(null);
        // With an empty filter, the first fill lists every row.
        mostrar("");
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel2 = new JLabel();
        btnHome = new JButton();
        jScrollPane1 = new JScrollPane();
        Tabla = new JTable();
        txtBuscar = new JTextField();
        jLabel7 = new JLabel();
        jLabel1 = new JLabel();

        // Closing this window ends the application; only HOME moves to another screen.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setResizable(false);
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel2.setFont(new Font("Mesquite Std", 0, 48)); // NOI18N
        jLabel2.setForeground(new Color(255, 255, 255));
        getContentPane().add(jLabel2, new AbsoluteConstraints(250, 10, -1, -1));

        btnHome.setText("HOME");
        btnHome.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnHomeActionPerformed(evt);
            }
        });
        getContentPane().add(btnHome, new AbsoluteConstraints(590, 470, -1, -1));

        jScrollPane1.setViewportView(Tabla);
        getContentPane().add(jScrollPane1, new AbsoluteConstraints(150, 210, 550, 210));

        txtBuscar.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        getContentPane().add(txtBuscar, new AbsoluteConstraints(560, 170, 140, -1));

        jLabel7.setForeground(new Color(255, 255, 255));
        jLabel7.setText("Documento");
        getContentPane().add(jLabel7, new AbsoluteConstraints(480, 170, -1, 20));

        jLabel1.setIcon(new ImageIcon(getClass().getResource("/fondos/descarga.jpg"))); // NOI18N
        getContentPane().add(jLabel1, new AbsoluteConstraints(0, 0, -1, -1));

        pack();
    }

    private void btnHomeActionPerformed(ActionEvent evt) {
        Home_screen ob = new Home_screen();

        ob.setVisible(true);
        this.dispose();
    }

    /**
     * Re-queries on every key release, even for keys that change no text, and each query uses a
     * new connection.
     */
    private void txtBuscarKeyReleased(KeyEvent evt) {
        mostrar(txtBuscar.getText());
    }

    public void mostrar(String documento){
        // A fresh model replaces the old one before the query runs, so a failed query leaves an
        // empty or partly filled table rather than stale rows.
        DefaultTableModel modelo=new DefaultTableModel(columnas,0);
        Tabla.setModel(modelo);
        String sql="Select * from "+tablaBD;
        // An empty filter leaves out the where clause and lists the whole table.
        if (!documento.equals("")){
            sql+=" where documento like ?";
        }
        String []fila=new String[columnas.length];
        try (Connection cn=new ConexionBD().Conexion()) {
            PreparedStatement set=cn.prepareStatement(sql);
            if (!documento.equals("")){
                // For example, the filter "0022" becomes the parameter "%0022%", which matches
                // document 990022 anywhere in the string.
                set.setString(1,"%"+documento+"%");
            }
            ResultSet resul=set.executeQuery();
            while(resul.next()){
                // Columns are read by position and JDBC counts from 1, so fila[0] takes the first
                // database column.
                for(int i=0;i<fila.length;i++){
                    fila[i]=resul.getString(i+1);
                }
                modelo.addRow(fila);
            }
        }catch(SQLException ex){
            // Errors are only logged, and the user sees no dialog.
            Logger.getLogger(Consultar_Screen.class.getName()).log(Level.SEVERE,null,ex);
        }
    }

    private final String tablaBD;
    private final String[] columnas;
    /**
     * Tabla and txtBuscar are looked up by name in the tests, so renaming them breaks
     * ConsultarTest.
     */
    private JTable Tabla;
    private JButton btnHome;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel7;
    private JScrollPane jScrollPane1;
    private JTextField txtBuscar;
}
