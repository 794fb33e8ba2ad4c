/*
 * Local stand-in for the app's remote services (stubs/server), loopback only.
 * Run: java Server.java PORT RATES_FILE
 *   GET  /live        currency rates from RATES_FILE (rates.txt beside this file): {"success":true,"source":"USD","quotes":{"USDEUR":0.92,...}}
 *   POST /quick-sum   multipart "image": the numbers tesseract reads in it, added: {"result":N,"status":1,"request_id":"..."};
 *                     an image with no numbers gets status 0
 *   POST /ask         multipart "message" (+ "messages", optional "image"): a plain arithmetic expression is answered
 *                     with its value, anything else with a reply that only arithmetic is answered: {"answer":"...","file_id":...}
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Server {
    static Path rates;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        rates = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/live", ex -> handle(ex, Server::live));
        server.createContext("/quick-sum", ex -> handle(ex, Server::quickSum));
        server.createContext("/ask", ex -> handle(ex, Server::ask));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("listening on " + server.getAddress());
    }

    interface Handler { String answer(HttpExchange ex) throws Exception; }

    static void handle(HttpExchange ex, Handler h) throws IOException {
        int code = 200;
        String body;
        try {
            body = h.answer(ex);
        } catch (Exception e) {
            code = 400;
            body = "{\"error\":" + str(String.valueOf(e.getMessage())) + "}";
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    // ---- currency rates

    static String live(HttpExchange ex) throws IOException {
        StringBuilder quotes = new StringBuilder();
        for (String line : Files.readAllLines(rates)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\s+");
            if (quotes.length() > 0) quotes.append(',');
            quotes.append(str("USD" + f[0])).append(':').append(f[1]);
        }
        return "{\"success\":true,\"timestamp\":" + System.currentTimeMillis() / 1000
                + ",\"source\":\"USD\",\"quotes\":{" + quotes + "}}";
    }

    // ---- quick sum

    static final Pattern NUMBER = Pattern.compile("-?\\d+(?:[.,]\\d+)?");

    static String quickSum(HttpExchange ex) throws Exception {
        Map<String, Part> parts = multipart(ex);
        Part image = parts.get("image");
        if (image == null) throw new IllegalArgumentException("no image part");
        String text = ocr(image.data);
        BigDecimal sum = BigDecimal.ZERO;
        boolean found = false;
        Matcher m = NUMBER.matcher(text);
        while (m.find()) {
            sum = sum.add(new BigDecimal(m.group().replace(',', '.')));
            found = true;
        }
        String id = str(UUID.randomUUID().toString());
        if (!found) return "{\"result\":null,\"status\":0,\"request_id\":" + id + "}";
        return "{\"result\":" + sum.setScale(0, java.math.RoundingMode.HALF_UP).toPlainString()
                + ",\"status\":1,\"request_id\":" + id + "}";
    }

    /** The text Debian's tesseract reads in the image. */
    static String ocr(byte[] image) throws Exception {
        Path file = Files.createTempFile("quick-sum", ".img");
        try {
            Files.write(file, image);
            ProcessBuilder pb = new ProcessBuilder("tesseract", file.toString(), "stdout", "--psm", "6")
                    .redirectError(ProcessBuilder.Redirect.DISCARD);
            // One thread: tesseract's OpenMP threads crawl on a busy machine.
            pb.environment().put("OMP_THREAD_LIMIT", "1");
            Process p = pb.start();
            byte[] out = p.getInputStream().readAllBytes();
            if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) throw new IOException("tesseract failed");
            return new String(out, StandardCharsets.UTF_8);
        } finally {
            Files.deleteIfExists(file);
        }
    }

    // ---- ask

    static String ask(HttpExchange ex) throws Exception {
        Map<String, Part> parts = multipart(ex);
        Part message = parts.get("message");
        String text = message == null ? "" : new String(message.data, StandardCharsets.UTF_8).trim();
        String fileId = parts.containsKey("image") ? str(UUID.randomUUID().toString()) : "null";
        String answer;
        try {
            double value = new Expression(text).parse();
            answer = Double.isFinite(value)
                    ? new BigDecimal(value).round(new MathContext(15)).stripTrailingZeros().toPlainString()
                    : "That expression has no value (division by zero).";
        } catch (IllegalArgumentException e) {
            answer = "I can only answer plain arithmetic, such as 12 + 3 * 4.";
        }
        return "{\"answer\":" + str(answer) + ",\"file_id\":" + fileId + "}";
    }

    /** + - * / × ÷ ^, brackets, unary minus and decimal numbers. */
    static class Expression {
        final String s;
        int i;

        Expression(String s) { this.s = s.replace('×', '*').replace('÷', '/').replaceAll("\\s+", ""); }

        double parse() {
            if (s.isEmpty()) throw new IllegalArgumentException();
            double v = sum();
            if (i != s.length()) throw new IllegalArgumentException();
            return v;
        }

        double sum() {
            double v = product();
            while (i < s.length() && (s.charAt(i) == '+' || s.charAt(i) == '-')) {
                v = s.charAt(i++) == '+' ? v + product() : v - product();
            }
            return v;
        }

        double product() {
            double v = power();
            while (i < s.length() && (s.charAt(i) == '*' || s.charAt(i) == '/')) {
                v = s.charAt(i++) == '*' ? v * power() : v / power();
            }
            return v;
        }

        double power() {
            double v = unary();
            if (i < s.length() && s.charAt(i) == '^') {
                i++;
                return Math.pow(v, power());
            }
            return v;
        }

        double unary() {
            if (i < s.length() && s.charAt(i) == '-') { i++; return -unary(); }
            if (i < s.length() && s.charAt(i) == '+') { i++; return unary(); }
            if (i < s.length() && s.charAt(i) == '(') {
                i++;
                double v = sum();
                if (i >= s.length() || s.charAt(i++) != ')') throw new IllegalArgumentException();
                return v;
            }
            int start = i;
            while (i < s.length() && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) i++;
            if (start == i) throw new IllegalArgumentException();
            try {
                return Double.parseDouble(s.substring(start, i));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException();
            }
        }
    }

    // ---- multipart/form-data

    record Part(String fileName, byte[] data) {}

    static Map<String, Part> multipart(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (!b.find()) throw new IllegalArgumentException("not multipart");
        byte[] body = readAll(ex.getRequestBody());
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) parts.put(name.group(1), new Part(file.find() ? file.group(1) : null, data));
            pos = next;
        }
        return parts;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        if (from < 0) return -1;
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String str(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"' -> b.append("\\\"");
                case '\\' -> b.append("\\\\");
                case '\n' -> b.append("\\n");
                case '\r' -> b.append("\\r");
                case '\t' -> b.append("\\t");
                default -> { if (c < 0x20) b.append(String.format("\\u%04x", (int) c)); else b.append(c); }
            }
        }
        return b.append('"').toString();
    }
}
