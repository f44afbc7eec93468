/*
 * Unchecked exception with one fixed message saying the port argument was not numeric.
 */
package ve.edu.ucab.excepciones;

public class NumeroPuertoExcepcion extends RuntimeException {

    private final String MENSAJE_EXCEPCION = "Error al ejecutar la aplicacion, el puerto debe ser numerico";

    @Override
    public String getMessage() {
        return MENSAJE_EXCEPCION;
    }

}
