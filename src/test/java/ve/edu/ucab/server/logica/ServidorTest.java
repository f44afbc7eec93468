/*
 * Tests the server by running it as a separate Java process on a free port, the way a user starts
 * it, and talking to it through ClienteSocket. Each test calls iniciar with a port text and a
 * logic class name, then blocks in esperarLinea until the server's merged output shows the
 * expected message before it connects or checks for exit. The process and its output reader are
 * shared between these helpers, and detener kills the process after each test.
 */
package ve.edu.ucab.server.logica;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import ve.edu.ucab.cliente.ClienteSocket;

/**
 * Inicia el Servidor como lo inicia un usuario: un proceso java aparte en un puerto libre.
 */
public class ServidorTest {

    /**
     * Logica propia de la prueba: responde el mensaje invertido.
     */
    public static class LogicaInvertir implements LogicaServidor {

        @Override
        public String realizarOperacion(String mensaje) {
            return new StringBuilder(mensaje).reverse().toString();
        }
    }

    /**
     * Logica propia de la prueba: no da resultado.
     */
    public static class LogicaNula implements LogicaServidor {

        @Override
        public String realizarOperacion(String mensaje) {
            return null;
        }
    }

    /**
     * Set by iniciar; every test calls iniciar first because detener uses this field without a
     * null check.
     */
    private Process proceso;
    /**
     * Successive esperarLinea calls share this reader, so each search resumes after the last line
     * already consumed.
     */
    private BufferedReader salida;

    private void iniciar(String puerto, String claseLogica) throws IOException {
        // Reuses the same java binary and classpath, so the child process can load the nested
        // logic classes by name.
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), Servidor.class.getName(), puerto, claseLogica);
        // Merges stderr into stdout so error messages are also seen by esperarLinea.
        pb.redirectErrorStream(true);
        proceso = pb.start();
        salida = new BufferedReader(new InputStreamReader(proceso.getInputStream()));
    }

    private int puertoLibre() throws IOException {
        // Port 0 asks the OS for a free port; the socket closes on return so the server can bind
        // it.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /**
     * Lee la salida del servidor hasta una linea que contenga el texto.
     */
    private void esperarLinea(String texto) throws IOException {
        String linea;
        // readLine returns null once the process ends and closes its output.
        while ((linea = salida.readLine()) != null) {
            if (linea.contains(texto)) {
                return;
            }
        }
        fail("El servidor termino sin imprimir: " + texto);
    }

    @After
    public void detener() {
        // Kills the child even when a test fails or times out.
        proceso.destroyForcibly();
    }

    /**
     * The timeout bounds esperarLinea, which blocks while the server runs silently.
     */
    @Test(timeout = 20000)
    public void atiendeCadaPeticionConSuResultado() throws Exception {
        int puerto = puertoLibre();
        iniciar(String.valueOf(puerto), LogicaInvertir.class.getName());
        esperarLinea("Servidor iniciado en puerto: " + puerto);
        ClienteSocket cliente = new ClienteSocket();
        // A second request on the same client checks the server keeps answering after the first.
        assertEquals("aloh", cliente.ejecutarPeticion("hola", "localhost", puerto));
        assertEquals("sodnum", cliente.ejecutarPeticion("mundos", "localhost", puerto));
    }

    @Test(timeout = 20000)
    public void sinResultadoCierraLaConexion() throws Exception {
        int puerto = puertoLibre();
        iniciar(String.valueOf(puerto), LogicaNula.class.getName());
        esperarLinea("Servidor iniciado en puerto: " + puerto);
        assertNull(new ClienteSocket().ejecutarPeticion("hola", "localhost", puerto));
    }

    @Test(timeout = 20000)
    public void puertoNoNumericoTermina() throws Exception {
        iniciar("abc", LogicaInvertir.class.getName());
        esperarLinea("Error al ejecutar la aplicacion, el puerto debe ser numerico");
        assertTrue(proceso.waitFor(10, TimeUnit.SECONDS));
    }

    @Test(timeout = 20000)
    public void logicaNoCompatibleDetieneElServidor() throws Exception {
        int puerto = puertoLibre();
        // Object does not implement LogicaServidor; the server is expected to start anyway and
        // fail only on the first request.
        iniciar(String.valueOf(puerto), "java.lang.Object");
        esperarLinea("Servidor iniciado en puerto: " + puerto);
        assertNull(new ClienteSocket().ejecutarPeticion("hola", "localhost", puerto));
        esperarLinea("La clase java.lang.Object debe implementar la interfaz LogicaServidor");
        assertTrue(proceso.waitFor(10, TimeUnit.SECONDS));
    }
}
