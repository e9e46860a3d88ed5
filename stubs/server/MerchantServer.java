/*
 * Stands in for the merchant backend (the hosts of ServerHelper.buildServer): answers the app's
 * paths on a loopback port from a JSON data file (see stubs/server/data.json and the README).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MerchantServer {
    private static final String EMPTY = "{\"code\":200,\"msg\":\"\",\"data\":null}";
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private HttpServer http;
    private JsonObject data;
    private File dataDir;
    private File tempDir;
    private String base;
    private int uploads;

    public static void main(String[] args) throws IOException {
        MerchantServer server = new MerchantServer();
        System.out.println("merchant.server=" + server.start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) and returns the base URL, e.g. http://127.0.0.1:8080. */
    public String start(File dataFile, int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        dataDir = dataFile.getAbsoluteFile().getParentFile();
        tempDir = Files.createTempDirectory("merchant-server").toFile();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return base = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        try (java.util.stream.Stream<java.nio.file.Path> all = Files.walk(tempDir.toPath())) {
            all.sorted(java.util.Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String text;
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            Map<String, String> params = new HashMap<>();
            List<String> urls = new ArrayList<>();
            form(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = exchange.getRequestBody().readAllBytes();
            if ("PUT".equals(exchange.getRequestMethod())) {
                // An S3 PutObject (AWSHelper's uploads): kept under its bucket/key path; S3 answers the MD5 of the object as its ETag.
                File target = new File(tempDir, path);
                target.getParentFile().mkdirs();
                Files.write(target.toPath(), body);
                exchange.getResponseHeaders().set("ETag", String.format("\"%032x\"", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(body))));
                send(exchange, 200, "application/xml", new byte[0]);
                return;
            }
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (contentType.startsWith("multipart/")) {
                multipart(body, contentType.replaceAll(".*boundary=\"?([^\";]*)\"?.*", "$1"), params, urls);
            } else {
                form(new String(body, StandardCharsets.UTF_8), params);
            }
            JsonObject entry = match(path, params);
            File file = null == entry ? file(path) : null;
            if (null != file) {
                byte[] out = Files.readAllBytes(file.toPath());
                String probed = Files.probeContentType(file.toPath());
                send(exchange, 200, null == probed ? "application/octet-stream" : probed, out);
                return;
            }
            Map<String, JsonElement> vars = new HashMap<>();
            vars.put("base", new JsonPrimitive(base));
            if (!urls.isEmpty()) vars.put("url", new JsonPrimitive(urls.get(0)));
            text = null == entry ? EMPTY : answer(entry, params, vars);
        } catch (Throwable e) {
            e.printStackTrace();
            text = "{\"code\":500,\"msg\":" + gson.toJson(String.valueOf(e)) + ",\"data\":null}";
            status = 500;
        }
        send(exchange, status, "application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange exchange, int status, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, 0 == out.length ? -1 : out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** The entry whose path matches and whose query conditions (?k=v) the parameters meet; the most conditions win. */
    private JsonObject match(String path, Map<String, String> params) {
        JsonObject best = null;
        int most = -1;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("paths").entrySet()) {
            String[] key = e.getKey().split("\\?", 2);
            Map<String, String> want = new HashMap<>();
            if (key.length > 1) form(key[1], want);
            if (key[0].equalsIgnoreCase(path) && params.entrySet().containsAll(want.entrySet()) && want.size() > most) {
                best = e.getValue().getAsJsonObject();
                most = want.size();
            }
        }
        return best;
    }

    private String answer(JsonObject entry, Map<String, String> params, Map<String, JsonElement> vars) {
        String kind = text(entry, "do", "");
        JsonArray all = entry.has("collection") ? collection(entry.get("collection").getAsString()) : new JsonArray();
        String key = text(entry, "key", "");
        String field = text(entry, "field", key);
        if ("list".equals(kind)) {
            List<JsonElement> rows = new ArrayList<>();
            JsonObject filter = entry.has("filter") ? entry.getAsJsonObject("filter") : new JsonObject();
            for (JsonElement row : all) {
                boolean keep = true;
                for (Map.Entry<String, JsonElement> f : filter.entrySet()) {
                    String value = params.get(f.getKey());
                    keep &= null == value || value.isEmpty() || value.equals(text(row.getAsJsonObject(), f.getValue().getAsString(), null));
                }
                if (keep) rows.add(row);
            }
            vars.put("total", new JsonPrimitive(rows.size()));
            String page = params.get(text(entry, "pageParam", "page"));
            if (null != page && page.matches("\\d+")) {
                int size = entry.has("pageSize") ? entry.get("pageSize").getAsInt() : data.get("pageSize").getAsInt();
                int from = Math.min((Math.max(1, Integer.parseInt(page)) - 1) * size, rows.size());
                rows = rows.subList(from, Math.min(from + size, rows.size()));
            }
            vars.put("list", gson.toJsonTree(rows));
        } else if ("set".equals(kind)) {
            String id = params.get(key);
            JsonObject record = find(all, field, id);
            if (null == record) {
                int next = all.size() + 1;
                while (null == id || id.isEmpty() || null != find(all, field, id)) id = String.valueOf(next++);
                all.add(record = new JsonObject());
            }
            JsonArray session = data.has("session") ? data.getAsJsonArray("session") : new JsonArray();
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (!session.contains(new JsonPrimitive(p.getKey()))) record.addProperty(p.getKey(), p.getValue());
            }
            record.addProperty(field, id);
            vars.put("record", record);
        } else if ("delete".equals(kind)) {
            for (String id : String.valueOf(params.get(key)).split(",")) all.remove(find(all, field, id));
        } else if ("login".equals(kind)) {
            for (JsonElement account : data.getAsJsonArray("accounts")) {
                boolean same = true;
                for (Map.Entry<String, JsonElement> f : account.getAsJsonObject().entrySet()) {
                    same &= "user".equals(f.getKey()) || f.getValue().getAsString().equals(params.get(f.getKey()));
                }
                if (same) vars.put("record", account.getAsJsonObject().get("user"));
            }
            if (!vars.containsKey("record")) return fill(entry.get("error"), vars);
        } else if ("password".equals(kind)) {
            JsonObject account = null;
            for (JsonElement a : data.getAsJsonArray("accounts")) {
                if (a.getAsJsonObject().getAsJsonObject("user").get("id").getAsString().equals(params.get(text(entry, "account", "")))) account = a.getAsJsonObject();
            }
            String old = params.get(text(entry, "old", ""));
            if (null == account || null != old && !old.isEmpty() && !old.equals(account.get("passWord").getAsString())) {
                return fill(entry.get("error"), vars);
            }
            account.addProperty("passWord", params.get(text(entry, "new", "")));
        }
        return fill(entry.get("answer"), vars);
    }

    /** Puts the variables into an answer: "$name" as JSON, and $name inside a text as plain text. */
    private String fill(JsonElement answer, Map<String, JsonElement> vars) {
        if (null == answer) return EMPTY;
        String text = answer.isJsonPrimitive() ? answer.getAsString() : gson.toJson(answer);
        for (Map.Entry<String, JsonElement> v : vars.entrySet()) {
            text = text.replace("\"$" + v.getKey() + "\"", gson.toJson(v.getValue()));
            if (v.getValue().isJsonPrimitive()) text = text.replace("$" + v.getKey(), v.getValue().getAsString());
        }
        return text;
    }

    private JsonArray collection(String name) {
        JsonObject collections = data.getAsJsonObject("collections");
        if (!collections.has(name)) collections.add(name, new JsonArray());
        return collections.getAsJsonArray(name);
    }

    private JsonObject find(JsonArray all, String field, String value) {
        for (JsonElement row : all) {
            if (null != value && value.equals(text(row.getAsJsonObject(), field, null))) return row.getAsJsonObject();
        }
        return null;
    }

    private static String text(JsonObject object, String name, String fallback) {
        JsonElement value = object.get(name);
        return null == value || value.isJsonNull() ? fallback : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A stored upload or a file of the data folder. */
    private File file(String path) throws IOException {
        for (File dir : new File[]{tempDir, dataDir}) {
            File file = new File(dir, path);
            if (file.isFile() && file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) return file;
        }
        return null;
    }

    private static void form(String text, Map<String, String> params) {
        if (null == text || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private void multipart(byte[] body, String boundary, Map<String, String> params, List<String> urls) throws IOException {
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote("--" + boundary))) {
            int cut = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(part);
            if (cut < 0 || part.length() < cut + 6 || !name.find() || name.start() > cut) continue;
            byte[] content = part.substring(cut + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = FILE_NAME.matcher(part.substring(0, cut));
            if (file.find()) {
                String stored = (++uploads) + "-" + new File(file.group(1)).getName().replaceAll("[^A-Za-z0-9._-]", "_");
                File target = new File(tempDir, "uploads/" + stored);
                target.getParentFile().mkdirs();
                Files.write(target.toPath(), content);
                urls.add(base + "/uploads/" + stored);
            } else {
                params.put(new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), new String(content, StandardCharsets.UTF_8));
            }
        }
    }
}
