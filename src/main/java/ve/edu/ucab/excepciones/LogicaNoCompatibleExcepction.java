/*
 * Unchecked exception whose message reports that a class cannot serve as server logic, optionally
 * naming that class.
 */
package ve.edu.ucab.excepciones;

public class LogicaNoCompatibleExcepction extends RuntimeException {

    private String mensaje;

    public LogicaNoCompatibleExcepction() {
        this.mensaje = "Error de compatibilidad con la logica del servidor";
    }

    public LogicaNoCompatibleExcepction(String nombreClase) {
        this.mensaje = "Error de compatibilidad con la logica del servidor. La clase " + nombreClase + " debe implementar la interfaz LogicaServidor";
    }

    /**
     * Returns the stored text, since no constructor passes a message to the superclass.
     */
    @Override
    public String getMessage() {
        return mensaje;
    }
}
