/*
 * Shows a fixed-size start window with a background image, a welcome title and four buttons, each
 * of which opens another screen and then disposes this one. The constructor builds the components
 * and centers the window. The four handlers only do that switch and share no state. main tries to
 * switch to the Nimbus look and feel, then creates the window on the event dispatch thread.
 */
package notas;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class Home_screen extends JFrame {

   
    public Home_screen() {
        initComponents();
        // Centering uses the window's current size, so it must follow initComponents, whose pack()
        // fixes that size.
        setLocationRelativeTo(null);
    }

   
    @SuppressWarnings("unchecked")
    
    private void initComponents() {

        jLabel2 = new JLabel();
        jMenuItem5 = new JMenuItem();
        jLabel3 = new JLabel();
        btnCrear = new JButton();
        btnConsultarr = new JButton();
        jButton3 = new JButton();
        btnConsultarNo = new JButton();
        jLabel1 = new JLabel();

        jLabel2.setText("jLabel2");

        jMenuItem5.setText("jMenuItem5");

        // Closing this window from its title bar ends the whole program, while dispose() in the
        // handlers only closes the window.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Home");
        setResizable(false);
        // With AbsoluteLayout each component gets x, y, width and height, and a width or height of
        // -1 means the component's preferred size.
        getContentPane().setLayout(new AbsoluteLayout());

        // Style 0 is Font.PLAIN, and if the named font is not installed Java substitutes a default
        // one.
        jLabel3.setFont(new Font("Gill Sans Ultra Bold Condensed", 0, 24)); // NOI18N
        jLabel3.setText("BIENVENIDO");
        getContentPane().add(jLabel3, new AbsoluteConstraints(340, 350, 210, 40));

        btnCrear.setText("Crear Estudiante");
        // This button reacts to mouse clicks only. The other three use action events, which also
        // fire when the button is pressed from the keyboard.
        btnCrear.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                btnCrearMouseClicked(evt);
            }
        });
        getContentPane().add(btnCrear, new AbsoluteConstraints(0, 580, -1, -1));

        btnConsultarr.setText("Consultar Estudiante");
        btnConsultarr.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnConsultarrActionPerformed(evt);
            }
        });
        getContentPane().add(btnConsultarr, new AbsoluteConstraints(120, 580, -1, -1));

        jButton3.setText("Insertar Notas");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new AbsoluteConstraints(290, 650, -1, -1));

        btnConsultarNo.setText("Consultar Notas");
        btnConsultarNo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnConsultarNoActionPerformed(evt);
            }
        });
        getContentPane().add(btnConsultarNo, new AbsoluteConstraints(280, 690, 140, -1));

        // getResource returns null when /fondos/home.png is not on the classpath.
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/fondos/home.png"))); // NOI18N
        // Swing paints components added earlier above those added later, so the background image,
        // added last and covering the full 800 by 780 area, stays behind the buttons and the
        // title.
        getContentPane().add(jLabel1, new AbsoluteConstraints(0, 0, 800, 780));

        // pack sets the window size from the layout's preferred size, which covers the positioned
        // components.
        pack();
    }                       

    private void btnCrearMouseClicked(MouseEvent evt) {                                      
         // The next screen is made visible before this one is disposed, so a window stays on
         // screen during the switch; the other three handlers follow the same order.
         Estudiante_Screen op=new Estudiante_Screen();

        
        op.setVisible(true);
        this.dispose();

    }                                     

    private void btnConsultarrActionPerformed(ActionEvent evt) {                                              
         Consultar_Screen op=new Consultar_Screen();

        
        op.setVisible(true);
        this.dispose();
    }                                             

    private void jButton3ActionPerformed(ActionEvent evt) {                                         
        insertarNotas_screen ob = new insertarNotas_screen();

        ob.setVisible(true);
        this.dispose();
    }                                        

    private void btnConsultarNoActionPerformed(ActionEvent evt) {                                               
        notasconsultar_screen ob = new notasconsultar_screen();

        ob.setVisible(true);
        this.dispose();
    }                                              

  
    public static void main(String args[]) {
      
        try {
            // If Nimbus is not installed, the loop ends without a match and the default look and
            // feel stays in place.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // A failure to load the look and feel is only logged, and startup continues with the
            // default one.
            Logger.getLogger(Home_screen.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Home_screen.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Home_screen.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Home_screen.class.getName()).log(Level.SEVERE, null, ex);
        }
       
        // invokeLater schedules the creation and display of the window on the event dispatch
        // thread, where Swing components are meant to be built.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Home_screen().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    private JButton btnConsultarNo;
    private JButton btnConsultarr;
    private JButton btnCrear;
    private JButton jButton3;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JMenuItem jMenuItem5;
    // End of variables declaration                   
}
