/*
 * Opens a fresh connection to the local MariaDB notas database on each call, and the caller owns
 * and closes it.
 */
package notas;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class ConexionBD {

    public Connection Conexion() {
        try {
            return DriverManager.getConnection("jdbc:mariadb://localhost:3306/notas", "notas", "notas");
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "No se pudo conectar a la base de datos: " + ex.getMessage());
            // Callers get null here, not an exception.
            return null;
        }
    }
}
