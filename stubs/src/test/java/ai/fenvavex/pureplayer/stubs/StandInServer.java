// Stand-in for the netdisk REST API, the web transfer server and the lyrics API, all on one port; netdisk sign-in is not rebuilt.
package ai.fenvavex.pureplayer.stubs;

import ai.fenvavex.pureplayer.netdisk.MsgCode;
import ai.fenvavex.pureplayer.sec.CryptUtil;
import ai.fenvavex.pureplayer.webtransfer.FileConst;
import ai.fenvavex.pureplayer.webtransfer.Keys;
import ai.fenvavex.pureplayer.webtransfer.OfflineTaskConst;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * One HttpServer on 127.0.0.1 answering the netdisk paths (/rest/2.0/xpan/..., /file/download), the lyrics path
 * (/api/lyrics) and the web transfer paths (/token/..., /file/..., /offlinetask/...). The netdisk is the folder
 * given to the constructor; files kept under web transfer tokens are copies in a temporary folder.
 */
public class StandInServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern PART_FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    private final Path root;
    private final int port;
    private HttpServer server;
    private ExecutorService executor;
    private Path store;

    private final Map<String, String> lyrics = new ConcurrentHashMap<>();
    private final Map<String, String> md5s = new ConcurrentHashMap<>();
    /** token -> its files by fs_id; guarded by this */
    private final Map<Integer, Map<Long, WebEntry>> tokens = new HashMap<>();
    /** task id -> taskStatus */
    private final Map<String, Integer> tasks = new ConcurrentHashMap<>();
    private final AtomicInteger nextToken = new AtomicInteger(100000);
    private final AtomicLong nextWebFsId = new AtomicLong();
    private final AtomicLong nextTaskId = new AtomicLong();
    private final AtomicLong requestId = new AtomicLong();

    private static class WebEntry {
        final long fsId;
        final String name;
        final Path data;
        boolean updated;

        WebEntry(long fsId, String name, Path data) {
            this.fsId = fsId;
            this.name = name;
            this.data = data;
        }
    }

    public StandInServer(File netdiskRoot) throws IOException {
        this(netdiskRoot, 0);
    }

    public StandInServer(File netdiskRoot, int port) throws IOException {
        this.root = netdiskRoot.getCanonicalFile().toPath();
        this.port = port;
    }

    public StandInServer start() throws IOException {
        store = Files.createTempDirectory("standin-webtransfer");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try (Stream<Path> s = Files.walk(store)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    public void putLyric(String title, String artist, String lrcText) {
        lyrics.put(title + "\n" + artist, lrcText);
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0).start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.getBaseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> q = query(ex.getRequestURI());
            String path = ex.getRequestURI().getPath();
            String route = q.containsKey("method") ? path + "?method=" + q.get("method") : path;
            switch (route) {
                case "/rest/2.0/xpan/file?method=list": netdiskList(ex, q); break;
                case "/rest/2.0/xpan/multimedia?method=filemetas": netdiskMetas(ex, q); break;
                case "/file/download": netdiskDownload(ex, q); break;
                case "/api/lyrics": lyric(ex, q); break;
                case "/token/get": tokenGet(ex, q); break;
                case "/token/verify": tokenVerify(ex, q); break;
                case "/file/list": fileList(ex, q); break;
                case "/file/get": fileGet(ex, q); break;
                case "/file/update": fileUpdate(ex, q); break;
                case "/file/clean": fileClean(ex, q); break;
                case "/file/upload": fileUpload(ex, q); break;
                case "/offlinetask/add": taskAdd(ex); break;
                case "/offlinetask/get": taskGet(ex, q); break;
                case "/offlinetask/clean": taskClean(ex, q); break;
                default: text(ex, 404, "not found");
            }
        } catch (RuntimeException e) {
            text(ex, 400, "bad request: " + e);
        } finally {
            ex.close();
        }
    }

    // ---- netdisk ----

    private void netdiskList(HttpExchange ex, Map<String, String> q) throws IOException {
        if (noAccessToken(ex, q)) return;
        Path dir = resolve(q.get("dir"));
        File[] children = dir == null ? null : dir.toFile().listFiles();
        // Only dir and folder are read from the query. The start, limit, order and desc parameters
        // of the real list call are ignored, so every child comes back in one page, sorted by file
        // name.
        boolean dirsOnly = "1".equals(q.get("folder"));
        JsonArray list = new JsonArray();
        if (children != null) {
            Arrays.sort(children);
            for (File f : children) {
                if (dirsOnly && !f.isDirectory()) continue;
                JsonObject o = new JsonObject();
                o.addProperty("fs_id", fsId(f));
                o.addProperty("path", netdiskPath(f));
                o.addProperty("server_filename", f.getName());
                o.addProperty("size", f.isDirectory() ? 0 : f.length());
                o.addProperty("isdir", f.isDirectory() ? 1 : 0);
                o.addProperty("category", category(f));
                o.addProperty("md5", md5(f));
                o.addProperty("server_mtime", f.lastModified() / 1000);
                File[] subDirs = f.listFiles(File::isDirectory);
                o.addProperty("dir_empty", subDirs != null && subDirs.length == 0 ? 1 : 0);
                list.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("errno", children == null ? -9 : 0);
        out.addProperty("guid", 0);
        out.addProperty("guid_info", "");
        out.addProperty("request_id", requestId.incrementAndGet());
        out.add("list", list);
        json(ex, out);
    }

    private void netdiskMetas(HttpExchange ex, Map<String, String> q) throws IOException {
        if (noAccessToken(ex, q)) return;
        long[] ids = GSON.fromJson(q.get("fsids"), long[].class);
        Map<Long, File> index = netdiskIndex();
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = host != null ? "http://" + host : getBaseUrl();
        JsonArray list = new JsonArray();
        for (long id : ids) {
            File f = index.get(id);
            if (f == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("category", category(f));
            // A download link is built for every id that is found, whether or not the query asks
            // for one with dlink=1, which the real call needs before it gives links.
            o.addProperty("dlink", base + "/file/download?fsid=" + id);
            o.addProperty("filename", f.getName());
            o.addProperty("isdir", f.isDirectory() ? 1 : 0);
            o.addProperty("md5", md5(f));
            o.addProperty("path", netdiskPath(f));
            // Creation time is not kept, so server_ctime repeats the modification time.
            o.addProperty("server_ctime", f.lastModified() / 1000);
            o.addProperty("server_mtime", f.lastModified() / 1000);
            o.addProperty("fs_id", id);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("errmsg", "succ");
        out.addProperty("errno", 0);
        out.addProperty("request_id", String.valueOf(requestId.incrementAndGet()));
        out.add("list", list);
        json(ex, out);
    }

    private void netdiskDownload(HttpExchange ex, Map<String, String> q) throws IOException {
        String token = q.get("access_token");
        // Only the presence of a token is checked; any non-empty value is accepted, unlike the
        // real service, which checks the token itself.
        if (token == null || token.isEmpty()) {
            text(ex, 401, "invalid token");
            return;
        }
        File f = netdiskIndex().get(Long.parseLong(q.get("fsid")));
        if (f == null || !f.isFile()) {
            text(ex, 404, "no such file");
            return;
        }
        // The whole file is always sent with status 200. A Range header is not honoured, unlike
        // the real download server.
        bytes(ex, f.toPath());
    }

    private boolean noAccessToken(HttpExchange ex, Map<String, String> q) throws IOException {
        String token = q.get("access_token");
        // Any non-empty token passes, because its value is never checked against a sign-in; the
        // real service rejects tokens it did not issue.
        if (token != null && !token.isEmpty()) return false;
        JsonObject out = new JsonObject();
        out.addProperty("errno", -6);
        out.addProperty("errmsg", "invalid token");
        json(ex, out);
        return true;
    }

    /** The file for a netdisk path, or null when the path leaves the root. */
    private Path resolve(String netdiskPath) {
        if (netdiskPath == null) return null;
        Path p = root.resolve(netdiskPath.replaceFirst("^/+", "")).normalize();
        return p.startsWith(root) ? p : null;
    }

    private String netdiskPath(File f) {
        return "/" + root.relativize(f.toPath()).toString().replace(File.separatorChar, '/');
    }

    private long fsId(File f) {
        // Ids are derived from a hash of the netdisk path instead of being assigned once by the
        // server. Renaming or moving a file therefore changes its fs_id, and each lookup by id
        // rebuilds the whole map by walking the folder.
        return netdiskPath(f).hashCode() & 0x7fffffffL;
    }

    private Map<Long, File> netdiskIndex() throws IOException {
        Map<Long, File> index = new HashMap<>();
        try (Stream<Path> s = Files.walk(root)) {
            s.filter(p -> !p.equals(root)).forEach(p -> index.put(fsId(p.toFile()), p.toFile()));
        }
        return index;
    }

    private static int category(File f) {
        String name = f.getName().toLowerCase();
        for (String ext : FileConst.supportedExtensions) {
            if (f.isFile() && name.endsWith("." + ext)) return 2;
        }
        return 6;
    }

    private String md5(File f) {
        if (!f.isFile()) return "";
        return md5s.computeIfAbsent(f.getPath() + "|" + f.length() + "|" + f.lastModified(), k -> {
            try (InputStream in = Files.newInputStream(f.toPath())) {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] buf = new byte[65536];
                for (int n; (n = in.read(buf)) > 0; ) md.update(buf, 0, n);
                return String.format("%032x", new BigInteger(1, md.digest()));
            } catch (Exception e) {
                return "";
            }
        });
    }

    // ---- lyrics ----

    private void lyric(HttpExchange ex, Map<String, String> q) throws IOException {
        String lrc = lyrics.get(q.get("title") + "\n" + q.get("artist"));
        if (lrc == null) text(ex, 404, "no lyric");
        else text(ex, 200, lrc);
    }

    // ---- web transfer: tokens and files ----

    /** A new token; the caller's previous token (query "token"), if alive, is retired and its files move over. */
    private synchronized void tokenGet(HttpExchange ex, Map<String, String> q) throws IOException {
        Map<Long, WebEntry> files = tokens.remove(intParam(q, "token"));
        JsonObject out = new JsonObject();
        if (tokens.size() >= FileConst.MAX_ONLINE) {
            out.addProperty(FileConst.RESPONSE_CODE_KEY, FileConst.RESPONSE_MAX_ONLINE);
            out.addProperty(FileConst.RESPONSE_RESULT_KEY, "too many online");
            out.addProperty(FileConst.RESPONSE_RESULT_MESSAGE, "too many online");
        } else {
            int token = nextToken.incrementAndGet();
            tokens.put(token, files != null ? files : new LinkedHashMap<>());
            out.addProperty(FileConst.RESPONSE_CODE_KEY, FileConst.RESPONSE_SUCCEED);
            out.addProperty(FileConst.RESPONSE_RESULT_KEY, token);
            out.addProperty(FileConst.RESPONSE_RESULT_MESSAGE, "");
        }
        json(ex, out);
    }

    private void tokenVerify(HttpExchange ex, Map<String, String> q) throws IOException {
        boolean valid = alive(intParam(q, "token"));
        json(ex, x(valid ? FileConst.AUTH_TOKEN_VALID : FileConst.AUTH_TOKEN_INVALID, "",
                valid ? "" : FileConst.MSG_INVALID_TOKEN));
    }

    /** Answered as WebFileWrapper reads it: "msgCode", "data" (list of fs_id/server_filename), "message". */
    private synchronized void fileList(HttpExchange ex, Map<String, String> q) throws IOException {
        Map<Long, WebEntry> files = tokens.get(intParam(q, "token"));
        JsonArray list = new JsonArray();
        if (files != null) {
            for (WebEntry e : files.values()) {
                if (e.updated) continue;
                JsonObject o = new JsonObject();
                o.addProperty("fs_id", e.fsId);
                o.addProperty("server_filename", e.name);
                list.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("msgCode", files == null ? FileConst.GET_FILE_INVALID_TOKEN
                : list.size() == 0 ? FileConst.GET_FILE_NO_FILE : FileConst.RESPONSE_SUCCEED);
        out.add("data", list);
        out.addProperty("message", files == null ? FileConst.MSG_INVALID_TOKEN
                : list.size() == 0 ? FileConst.MSG_NO_FILES : "");
        json(ex, out);
    }

    private void fileGet(HttpExchange ex, Map<String, String> q) throws IOException {
        WebEntry e = webEntry(q);
        if (e == null) text(ex, 404, "no such file for this token");
        else bytes(ex, e.data);
    }

    private synchronized void fileUpdate(HttpExchange ex, Map<String, String> q) throws IOException {
        WebEntry e = webEntry(q);
        if (e != null) e.updated = true;
        json(ex, e == null ? x(FileConst.GET_FILE_INVALID_TOKEN_FSID, "", FileConst.MSG_INVALID_TOKEN)
                : x(FileConst.FILE_DOWNLOADED, "", ""));
    }

    private synchronized void fileClean(HttpExchange ex, Map<String, String> q) throws IOException {
        Map<Long, WebEntry> files = tokens.get(intParam(q, "token"));
        if (files != null) {
            for (WebEntry e : files.values()) Files.deleteIfExists(e.data);
            files.clear();
        }
        json(ex, files == null ? x(FileConst.GET_FILE_INVALID_TOKEN, "", FileConst.MSG_INVALID_TOKEN)
                : x(FileConst.RESPONSE_SUCCEED, "", ""));
    }

    /** multipart/form-data with file parts named "files"; query "token". */
    private void fileUpload(HttpExchange ex, Map<String, String> q) throws IOException {
        Integer token = intParam(q, "token");
        if (!alive(token)) {
            json(ex, x(FileConst.AUTH_TOKEN_INVALID, "", FileConst.MSG_INVALID_TOKEN));
            return;
        }
        Matcher m = BOUNDARY.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        if (!m.find()) {
            text(ex, 400, "not multipart");
            return;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        int kept = 0;
        for (byte[][] part : multipart(body, m.group(1))) {
            String headers = new String(part[0], UTF_8);
            Matcher name = PART_NAME.matcher(headers);
            Matcher fileName = PART_FILENAME.matcher(headers);
            if (!name.find() || !"files".equals(name.group(1)) || !fileName.find()) continue;
            String fn = fileName.group(1).replace("%22", "\"");
            fn = fn.substring(Math.max(fn.lastIndexOf('/'), fn.lastIndexOf('\\')) + 1);
            if (fn.isEmpty()) continue;
            long fsId = nextWebFsId.incrementAndGet();
            Path data = store.resolve(String.valueOf(fsId));
            Files.write(data, part[1]);
            if (!keep(token, new WebEntry(fsId, fn, data))) {
                json(ex, x(FileConst.AUTH_TOKEN_INVALID, "", FileConst.MSG_INVALID_TOKEN));
                return;
            }
            kept++;
        }
        if (kept == 0) text(ex, 400, "no file part named files");
        else json(ex, x(FileConst.FILE_UPLOADED, "", ""));
    }

    private synchronized boolean alive(Integer token) {
        return tokens.containsKey(token);
    }

    private synchronized boolean keep(Integer token, WebEntry e) {
        Map<Long, WebEntry> files = tokens.get(token);
        if (files != null) files.put(e.fsId, e);
        return files != null;
    }

    private synchronized WebEntry webEntry(Map<String, String> q) {
        Map<Long, WebEntry> files = tokens.get(intParam(q, "token"));
        String fsid = q.get("fsid");
        return files == null || fsid == null ? null : files.get(Long.valueOf(fsid));
    }

    /** Parts of a multipart body as {headers, content}; binary-safe. */
    private static List<byte[][]> multipart(byte[] body, String boundary) {
        List<byte[][]> parts = new ArrayList<>();
        byte[] delim = ("\r\n--" + boundary).getBytes(ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
        int len = delim.length - 2;
        // each boundary line is followed by CRLF, or by "--" for the closing one
        while (pos >= 0 && pos + len + 2 <= body.length && body[pos + len] != '-') {
            int start = pos + len + 2;
            int end = indexOf(body, headerEnd, start);
            int next = end < 0 ? -1 : indexOf(body, delim, end + 4);
            if (next < 0) break;
            parts.add(new byte[][]{Arrays.copyOfRange(body, start, end), Arrays.copyOfRange(body, end + 4, next)});
            pos = next;
            len = delim.length;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- web transfer: offline tasks ----

    /**
     * Body {"data": Base64(AES(json))} as OfflineTask builds it; the json names the netdisk folder (dstDir), the
     * web transfer token and the files (curSongs: Base64 names, each followed by a comma). Carried out at once by
     * copying the named files into the token's list.
     */
    private void taskAdd(HttpExchange ex) throws IOException {
        JsonObject task;
        try {
            JsonObject post = new JsonParser().parse(new String(ex.getRequestBody().readAllBytes(), UTF_8)).getAsJsonObject();
            task = new JsonParser().parse(decrypt(post.get(Keys.OFFLINE_TASK_DATA).getAsString())).getAsJsonObject();
        } catch (Exception e) {
            json(ex, x(OfflineTaskConst.OFFLINE_TASK_ADD_FAILED, "", "bad task data"));
            return;
        }
        Integer token = task.get(Keys.OFFLINE_TASK_TOKEN).getAsInt();
        if (!alive(token)) {
            json(ex, x(FileConst.AUTH_TOKEN_INVALID, "", FileConst.MSG_INVALID_TOKEN));
            return;
        }
        if (task.get(Keys.OFFLINE_TASK_ACCESS_KEY).getAsString().isEmpty()) {
            json(ex, x(OfflineTaskConst.OFFLINE_TASK_ADD_FAILED, "", "no netdisk access key"));
            return;
        }
        String taskId = String.valueOf(nextTaskId.incrementAndGet());
        tasks.put(taskId, 0);
        Path dir = resolve(task.get(Keys.OFFLINE_TASK_DST_DIR).getAsString());
        for (String encoded : task.get(Keys.OFFLINE_TASK_CURRENT_SONGS).getAsString().split(",")) {
            if (encoded.isEmpty() || dir == null) continue;
            Path src = dir.resolve(new String(Base64.getDecoder().decode(encoded), UTF_8)).normalize();
            if (!dir.equals(src.getParent()) || !Files.isRegularFile(src)) continue;
            long fsId = nextWebFsId.incrementAndGet();
            Path data = store.resolve(String.valueOf(fsId));
            Files.copy(src, data);
            keep(token, new WebEntry(fsId, src.getFileName().toString(), data));
        }
        tasks.put(taskId, 1);
        JsonObject data = new JsonObject();
        data.addProperty("taskid", taskId);
        json(ex, x(MsgCode.OFFLINE_TASK_ADD_SUCCEED, GSON.toJson(data), ""));
    }

    /** OfflineTask reads data.data.taskStatus, WebFileClient.queryTask reads data.taskStatus: both are given. */
    private void taskGet(HttpExchange ex, Map<String, String> q) throws IOException {
        String taskId = q.get("taskid");
        Integer status = taskId == null ? null : tasks.get(taskId);
        if (status == null) {
            json(ex, x(FileConst.TASK_INVALID_TASKID, "", "task id invalid"));
            return;
        }
        JsonObject inner = new JsonObject();
        inner.addProperty("taskid", taskId);
        inner.addProperty("taskStatus", status);
        JsonObject data = inner.deepCopy();
        data.add("data", inner);
        json(ex, x(FileConst.RESPONSE_SUCCEED, GSON.toJson(data), ""));
    }

    private void taskClean(HttpExchange ex, Map<String, String> q) throws IOException {
        String taskId = q.get("taskid");
        boolean known = taskId != null && tasks.remove(taskId) != null;
        json(ex, known ? x(FileConst.RESPONSE_SUCCEED, "", "") : x(FileConst.TASK_INVALID_TASKID, "", "task id invalid"));
    }

    /** AES/CBC/PKCS5Padding with CryptUtil's key and IV, the inverse of CryptUtil.encrypt. */
    private static String decrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(cryptField("secretKey"), CryptUtil.algorithm),
                new IvParameterSpec(cryptField("initVector")));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), UTF_8);
    }

    private static byte[] cryptField(String name) throws ReflectiveOperationException {
        Field f = CryptUtil.class.getDeclaredField(name);
        f.setAccessible(true);
        return ((String) f.get(null)).getBytes(UTF_8);
    }

    // ---- helpers ----

    /** The XResponse shape: "code", "data" (a string), "message". */
    private static JsonObject x(int code, String data, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("data", data);
        o.addProperty("message", message);
        return o;
    }

    private static Integer intParam(Map<String, String> q, String name) {
        try {
            return Integer.valueOf(q.get(name));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> q = new HashMap<>();
        String raw = uri.getRawQuery();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return q;
    }

    private static void json(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF_8));
    }

    private static void text(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, "text/plain; charset=utf-8", body.getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private static void bytes(HttpExchange ex, Path file) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, Files.size(file));
        Files.copy(file, ex.getResponseBody());
    }
}
