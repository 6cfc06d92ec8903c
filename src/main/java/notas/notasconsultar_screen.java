/*
 * Reuses Consultar_Screen to list the notas table, whose first four columns feed the four headers.
 */
package notas;

/**
 * Read-only list of the notas table, filtered by document.
 */
public class notasconsultar_screen extends Consultar_Screen {

    public notasconsultar_screen() {
        super("Consultar Notas", "notas", "Documento", "Periodo", "Materia", "Nota");
    }
}
