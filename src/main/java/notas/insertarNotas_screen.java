/*
 * Edits grade rows of the database table notas, keyed by document, period and subject, beside a
 * grid that lists those rows. The constructor loads every row into the grid. Typing in the search
 * box reloads the grid filtered by document, and clicking a grid row copies its four values into
 * the form. Insertar stores the form as a new row through guardar, and Actualizar Notas changes
 * the grade of the matching row through ModificarDatos; both then reload the grid. guardar and
 * mostrar1 each open and close their own connection.
 */
package notas;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableModel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class insertarNotas_screen extends JFrame {

    /**
     * This connection is opened once per screen, used only by ModificarDatos and closed on
     * dispose. guardar and mostrar1 open their own.
     */
    ConexionBD con = new ConexionBD();
    /**
     * Field initializers run before the constructor body, so cn is already open when the form is
     * built and the grid is first loaded.
     */
    Connection cn = con.Conexion();
    public insertarNotas_screen() {
        initComponents();
        setLocationRelativeTo(null);
        // The empty filter selects every row and replaces the placeholder model set in
        // initComponents.
        mostrar1("");
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel2 = new JLabel();
        jButton1 = new JButton();
        jButton3 = new JButton();
        btnHome = new JButton();
        jButton4 = new JButton();
        documento = new JTextField();
        Periodo = new JTextField();
        Materia = new JTextField();
        Nota = new JTextField();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jScrollPane1 = new JScrollPane();
        Tabla = new JTable();
        txtBuscar = new JTextField();
        jLabel7 = new JLabel();
        jLabel1 = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setResizable(false);
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel2.setFont(new Font("Mesquite Std", 0, 48)); // NOI18N
        jLabel2.setForeground(new Color(255, 255, 255));
        jLabel2.setText("Insertar Notas");
        getContentPane().add(jLabel2, new AbsoluteConstraints(360, 10, -1, -1));

        jButton1.setText("Actualizar Notas");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new AbsoluteConstraints(690, 460, -1, -1));

        jButton3.setText("Consultar Notas");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new AbsoluteConstraints(690, 430, -1, -1));

        btnHome.setText("HOME");
        btnHome.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnHomeActionPerformed(evt);
            }
        });
        getContentPane().add(btnHome, new AbsoluteConstraints(590, 470, -1, -1));

        jButton4.setText("Insertar");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new AbsoluteConstraints(130, 470, -1, -1));
        getContentPane().add(documento, new AbsoluteConstraints(130, 250, 150, -1));

        Periodo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                PeriodoActionPerformed(evt);
            }
        });
        getContentPane().add(Periodo, new AbsoluteConstraints(130, 290, 150, -1));
        getContentPane().add(Materia, new AbsoluteConstraints(130, 330, 150, -1));
        getContentPane().add(Nota, new AbsoluteConstraints(130, 370, 150, -1));

        jLabel3.setText("Documento");
        getContentPane().add(jLabel3, new AbsoluteConstraints(60, 250, -1, -1));

        jLabel4.setText("Periodo");
        getContentPane().add(jLabel4, new AbsoluteConstraints(60, 290, -1, -1));

        jLabel5.setText("Materia");
        getContentPane().add(jLabel5, new AbsoluteConstraints(60, 330, -1, -1));

        jLabel6.setText("Nota");
        getContentPane().add(jLabel6, new AbsoluteConstraints(60, 370, -1, 20));

        // This model, with four empty rows and no columns, is only a placeholder, since mostrar1
        // installs a real model from the constructor.
        Tabla.setModel(new DefaultTableModel(
            new Object [][] {
                {},
                {},
                {},
                {}
            },
            new String [] {

            }
        ));
        // Selection changes on mouse press, so by the time mouseClicked runs, getSelectedRow
        // already points at the clicked row.
        Tabla.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                TablaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(Tabla);

        getContentPane().add(jScrollPane1, new AbsoluteConstraints(290, 210, 550, 210));

        // Every key release, including arrow or shift keys, runs a new query on a new connection,
        // so the grid follows the search text as it is typed.
        txtBuscar.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        getContentPane().add(txtBuscar, new AbsoluteConstraints(690, 170, 140, -1));

        jLabel7.setForeground(new Color(255, 255, 255));
        jLabel7.setText("Documento");
        getContentPane().add(jLabel7, new AbsoluteConstraints(770, 150, -1, -1));

        jLabel1.setIcon(new ImageIcon(getClass().getResource("/fondos/descarga.jpg"))); // NOI18N
        getContentPane().add(jLabel1, new AbsoluteConstraints(0, 0, -1, -1));

        pack();
    }                       

    private void btnHomeActionPerformed(ActionEvent evt) {                                        
        Home_screen ob = new Home_screen();

        ob.setVisible(true);
        this.dispose();
    }                                       

    private void jButton3ActionPerformed(ActionEvent evt) {                                         
        notasconsultar_screen ob = new notasconsultar_screen();

        ob.setVisible(true);
        this.dispose();
    }                                        

    private void jButton1ActionPerformed(ActionEvent evt) {                                         
      boolean modificado=ModificarDatos();
      // The fields are cleared only after ModificarDatos has read them.
      documento.setText("");
       Periodo.setText("");
       Materia.setText("");
       Nota.setText("");
      // The fields are emptied and a dialog shown even when no row matched or the update failed;
      // only the message differs.
      JOptionPane.showMessageDialog(null, modificado ? "Datos Modificados" : "No se modificaron datos");
    }                                        

    private void PeriodoActionPerformed(ActionEvent evt) {                                        
        
    }                                       

    /**
     * If Nota is empty or not a number, guardar reports it and returns false before the insert.
     * The form is cleared and the confirmation shown only when the row was stored.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {                                         
        boolean registrado=guardar();
        // The grid is reloaded unfiltered after every attempt, even a failed one, so a search
        // typed in txtBuscar no longer applies although its text stays.
        mostrar1("");
       if(registrado){
        documento.setText("");
       Periodo.setText("");
       Materia.setText("");
       Nota.setText("");
           // On success the user sees two dialogs: this one comes after the "Registro exitoso"
           // shown inside guardar.
           JOptionPane.showMessageDialog(null, "Notas Registradas");
       }
    }                                        

    private void TablaMouseClicked(MouseEvent evt) {                                   
        Modificar();
    }                                  

    private void txtBuscarKeyReleased(KeyEvent evt) {                                      
        mostrar1(txtBuscar.getText());
    }                                     

    /**
     * Inserts one row from the four fields. Document, period and subject are sent as text; only
     * the grade is converted to a number. Returns whether the row was stored.
     */
    public boolean guardar(){
        // This local connection shadows the field cn. The try-with-resources below closes it on
        // every path, including a rejected grade.
        ConexionBD con=new ConexionBD();
        Connection cn=con.Conexion();
        
        String sSQL="";
        String ti,pe,ma;
        float not;
        
       // The three key fields are read as typed, with no trimming or checks, so an empty field is
       // sent as an empty string.
       ti=documento.getText();
       pe=Periodo.getText();
       ma=Materia.getText();
     // try(cn) reuses an existing effectively final variable, which needs Java 9 or later. The
     // connection closes when the block is left, whether by return or by exception.
     try(cn){
       // A dot is the decimal separator: "4.5" parses to 4.5, while "4,5" is refused.
       not=Float.parseFloat(Nota.getText());
       
       // Reaching here means parseFloat accepted the text. It also trims surrounding spaces and
       // accepts forms such as NaN, Infinity or 1e40, which overflows to Infinity.
       sSQL="INSERT INTO notas(documento,cod_periodo,cod_materia,nota)"+
            "VALUES(?,?,?,?)";
        PreparedStatement psd=cn.prepareStatement(sSQL);
        psd.setString(1,ti);
        psd.setString(2,pe);
        psd.setString(3,ma);
        psd.setFloat(4,not);
        
        int n=psd.executeUpdate();
        // executeUpdate returns the number of rows inserted, 1 for this single-row INSERT, so n>0
        // means the row was stored.
        if(n>0){
           JOptionPane.showMessageDialog(null,"Registro exitoso");
            
        }
        return n>0;
    
    }catch(SQLException ex){
       // On a database error the message is shown and the form is emptied.
       JOptionPane.showMessageDialog(null,"Error: "+ex.getMessage());
       documento.setText(null);
       Periodo.setText(null);
       Materia.setText(null);
       Nota.setText(null);
       return false;
    }catch(NumberFormatException ex){
       JOptionPane.showMessageDialog(null,"Nota no válida");
       return false;
    }
}
    
    
     
  
      /**
       * Replaces the grid's model with a fresh four-column one and fills it from notas. An empty
       * argument lists all rows, and any other text keeps only the rows whose documento contains
       * it.
       */
      public void mostrar1(String documento){
        DefaultTableModel modelo=new DefaultTableModel();
        ConexionBD con=new ConexionBD();
        Connection cn=con.Conexion();
        
        modelo.addColumn("Documento");
        modelo.addColumn("Periodo");
        modelo.addColumn("Materia");
        modelo.addColumn("Nota");
        
        // The new model is installed before the query runs, so if the query fails the grid shows
        // only the headers, with no rows.
        Tabla.setModel(modelo);
        
        String sql="";
        if (documento.equals("")){
            sql="Select* from notas";
        } else{
            sql="Select*from notas where documento like ?";
        }
        
        // One array is refilled for every row. DefaultTableModel.addRow copies its elements into a
        // new row vector, so earlier rows keep their values.
        String []notas1=new String[4];
        
        try (cn) {
            PreparedStatement set=cn.prepareStatement(sql);
            if (!documento.equals("")){
                // For the search "12" the parameter becomes "%12%", which matches documents such
                // as 1234 or 5120; a typed % or _ also acts as a LIKE wildcard.
                set.setString(1,"%"+documento+"%");
            }
            ResultSet resul=set.executeQuery();
            
            while(resul.next()){
                // Columns are read by position, so the grid shows the first four columns of notas,
                // in their table order, under the headers set above.
                notas1[0]=resul.getString(1);
                notas1[1]=resul.getString(2);
                notas1[2]=resul.getString(3);
                 notas1[3]=resul.getString(4);
                 
                 modelo.addRow(notas1);
            }
            Tabla.setModel(modelo);
        }catch(SQLException ex){
            // A query error is only logged, and the user sees an empty grid.
            Logger.getLogger(insertarNotas_screen.class.getName()).log(Level.SEVERE,null,ex);
        }
        
    }
     /**
      * Copies the selected grid row into the four form fields so it can be edited and sent with
      * Actualizar Notas; with no selection it only shows a prompt.
      */
     public void Modificar(){
         
         int fila=Tabla.getSelectedRow();
         
        if( fila>=0){
           
            documento.setText(Tabla.getValueAt(fila,0).toString());
            Periodo.setText(Tabla.getValueAt(fila,1).toString());
            Materia.setText(Tabla.getValueAt(fila,2).toString());
            Nota.setText(Tabla.getValueAt(fila,3).toString());
           
            
        }else{
            JOptionPane.showMessageDialog(null,"Seleccione fila");
            
        }
    }
      /**
       * Sets the grade for the given document, period and subject. The grade is sent as the typed
       * text. Afterwards the table is reloaded with all rows, which drops any search filter.
       * Returns whether a row was changed.
       */
      public boolean ModificarDatos(){
          try{
              // The update targets the row whose three key fields equal the form text. If any key
              // was edited after a row was selected, a different row or none is changed, and n is
              // 0 when none matched.
              PreparedStatement pasar = cn.prepareStatement("Update notas set nota=? where documento =? AND cod_periodo=? AND cod_materia=?");
              pasar.setString(1,Nota.getText());
              pasar.setString(2,documento.getText());
              pasar.setString(3,Periodo.getText());
              pasar.setString(4,Materia.getText());
              int n=pasar.executeUpdate();
              mostrar1("");
              return n>0;
              
          }catch(SQLException ex){
              // An SQL error is only logged, and the false result makes the caller report that
              // nothing was modified.
              Logger.getLogger(insertarNotas_screen.class.getName()).log(Level.SEVERE,null,ex);
              return false;
          }
          
      }

    @Override
    public void dispose(){
        try{
            // The shared connection is closed before the window is released; HOME and Consultar
            // Notas reach this through their dispose calls.
            cn.close();
        }catch(SQLException ex){
            Logger.getLogger(insertarNotas_screen.class.getName()).log(Level.SEVERE,null,ex);
        }
        super.dispose();
    }
    
    /**
     * Starts this screen directly, with the same Nimbus lookup and event-thread start as
     * Home_screen.
     */
    public static void main(String args[]) {
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(insertarNotas_screen.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(insertarNotas_screen.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(insertarNotas_screen.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(insertarNotas_screen.class.getName()).log(Level.SEVERE, null, ex);
        }
    
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new insertarNotas_screen().setVisible(true);
            }
        });
    }

    /**
     * The four text fields documento, Periodo, Materia and Nota are the form state shared by the
     * handlers: Modificar fills them, guardar and ModificarDatos read them, and the button
     * handlers clear them.
     */
    private JTextField Materia;
    private JTextField Nota;
    private JTextField Periodo;
    private JTable Tabla;
    private JButton btnHome;
    private JTextField documento;
    private JButton jButton1;
    private JButton jButton3;
    private JButton jButton4;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JScrollPane jScrollPane1;
    /**
     * Only its text is read, as the filter passed to mostrar1 on each key release.
     */
    private JTextField txtBuscar;
   
}
