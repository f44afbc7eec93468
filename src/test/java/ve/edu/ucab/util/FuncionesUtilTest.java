package ve.edu.ucab.util;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class FuncionesUtilTest {

    /**
     * Un texto que solo empieza con digitos, o vacio, no es un puerto.
     */
    @Test
    public void rechazaTextoQueNoEsSoloDigitos() {
        assertFalse(FuncionesUtil.isNumeric("80a"));
        assertFalse(FuncionesUtil.isNumeric(""));
    }
}
