package ve.edu.ucab.util;

public class FuncionesUtil {

    /**
     * @param cadena Texto a evaluar.
     * @return true si el texto es un número escrito solo con dígitos.
     */
    public static boolean isNumeric(String cadena) {
        return cadena.matches("[0-9]+");
    }
}
