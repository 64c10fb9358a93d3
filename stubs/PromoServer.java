// Stand-in for the promotion server, for this machine only: java stubs/PromoServer.java PORT DIR.
// A GET or POST of /NAME, where DIR/NAME.json exists, answers that file as hex of
// AES/CBC/PKCS5Padding (key and IV the first 16 bytes of JsonKey.KEY_CODE); /FILE answers any
// other file of DIR as it is; anything else is 404.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PromoServer {
    /** JsonKey.KEY_CODE */
    private static final String KEY_CODE = "PLACEHOLDER_KEY_CODE";

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path dir = Paths.get(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, dir));
        server.start();
        System.out.println("PromoServer: http://127.0.0.1:" + port + "/ serves " + dir.toAbsolutePath());
    }

    private static void answer(HttpExchange exchange, Path dir) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        Path list = dir.resolve(name + ".json");
        Path file = dir.resolve(name);
        byte[] body = null;
        try {
            if (Files.isRegularFile(list)) {
                body = hex(encrypt(Files.readAllBytes(list))).getBytes(StandardCharsets.US_ASCII);
            } else if (!name.isEmpty() && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static byte[] encrypt(byte[] plain) throws Exception {
        byte[] key = Arrays.copyOf(KEY_CODE.getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher.doFinal(plain);
    }

    private static String hex(byte[] data) {
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
