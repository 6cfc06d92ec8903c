/*
 * Form that inserts one student, a document and a name, into the estudiantes table. Guardar calls
 * guardar, which opens its own connection, binds both text fields as parameters and reports the
 * outcome in a modal dialog. The fields are then emptied whatever the outcome. HOME replaces this
 * frame with Home_screen.
 */
package notas;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Screen for registering a student in the estudiantes table.
 */
public class Estudiante_Screen extends JFrame {

    public Estudiante_Screen() {
        initComponents();
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        documento = new JTextField();
        Nombre = new JTextField();
        btnGuardar = new JButton();
        btnHome = new JButton();
        jLabel1 = new JLabel();

        // Closing the window exits the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Crear Estudiante");
        setResizable(false);
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel2.setFont(new Font("Mesquite Std", 0, 48)); // NOI18N
        jLabel2.setForeground(new Color(255, 255, 255));
        jLabel2.setText("Crear Estudiante");
        getContentPane().add(jLabel2, new AbsoluteConstraints(300, 10, -1, -1));

        jLabel3.setForeground(new Color(255, 255, 255));
        jLabel3.setText("Documento");
        getContentPane().add(jLabel3, new AbsoluteConstraints(280, 250, -1, -1));
        getContentPane().add(documento, new AbsoluteConstraints(370, 250, 200, -1));

        jLabel4.setForeground(new Color(255, 255, 255));
        jLabel4.setText("Nombre");
        getContentPane().add(jLabel4, new AbsoluteConstraints(280, 290, -1, -1));
        getContentPane().add(Nombre, new AbsoluteConstraints(370, 290, 200, -1));

        btnGuardar.setText("Guardar");
        btnGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new AbsoluteConstraints(370, 340, -1, -1));

        btnHome.setText("HOME");
        btnHome.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnHomeActionPerformed(evt);
            }
        });
        getContentPane().add(btnHome, new AbsoluteConstraints(590, 470, -1, -1));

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
     * guardar shows its modal dialog before it returns, so the fields are cleared only after the
     * user dismisses it, on success and on failure alike.
     */
    private void btnGuardarActionPerformed(ActionEvent evt) {
        guardar();
        documento.setText("");
        Nombre.setText("");
    }

    /**
     * Binds the raw field text, so empty fields are sent as empty strings. A duplicate document,
     * as EstudianteTest expects, ends in the Error dialog and no row is written.
     */
    public void guardar(){
        try (Connection cn=new ConexionBD().Conexion()) {
            PreparedStatement psd=cn.prepareStatement("INSERT INTO estudiantes(documento,nombre) VALUES(?,?)");
            psd.setString(1,documento.getText());
            psd.setString(2,Nombre.getText());
            // executeUpdate returns the inserted row count, so 1 shows the success dialog, while 0
            // passes with no message.
            if(psd.executeUpdate()>0){
                JOptionPane.showMessageDialog(null,"Registro exitoso");
            }
        }catch(SQLException ex){
            // The driver's message is shown after an "Error: " prefix, which EstudianteTest checks
            // for.
            JOptionPane.showMessageDialog(null,"Error: "+ex.getMessage());
            // setText(null) empties the field, and the button handler then clears both again.
            documento.setText(null);
            Nombre.setText(null);
        }
    }

    /**
     * Component fields keep the names that Ui.campo looks up by reflection in the tests, so
     * renaming them breaks EstudianteTest.
     */
    private JTextField Nombre;
    private JButton btnGuardar;
    private JButton btnHome;
    private JTextField documento;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
}
