// Stand-in for the app's backend server: its data, kept in memory while it runs. Seeded from
// seed.json (file path stubs/server/backend/seed.json from the project root, Maven's working dir, or
// the system property backend.seed; else the class path) and each seed-<area>.json beside it (its objects
// and arrays join those of the same name); "{root}" in the seed becomes the server root.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class Store {
    private static final long SMS_VALID_MS = 5 * 60 * 1000;

    final JsonObject data = new JsonObject();
    private final String root;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> tokens = new HashMap<>();     // token -> customer phone
    private final Set<String> replaced = new HashSet<>();           // tokens of earlier sign-ins
    private final Map<String, String[]> sms = new HashMap<>();      // phone -> {code, sent at}

    Store(String root) {
        this.root = root;
    }

    /** Puts the data back to the seeds and forgets every sign-in and SMS code, as a newly started server. */
    void reset() {
        new java.util.ArrayList<>(data.keySet()).forEach(data::remove);
        tokens.clear();
        replaced.clear();
        sms.clear();
        JsonParser.parseString(seedText().replace("{root}", root)).getAsJsonObject().entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
        Path dir = Path.of(System.getProperty("backend.seed", "stubs/server/backend/seed.json")).getParent();
        try (var areas = dir == null || !Files.isDirectory(dir) ? java.util.stream.Stream.<Path>empty() : Files.list(dir)) {
            for (Path p : areas.filter(p -> p.getFileName().toString().matches("seed-.+\\.json")).sorted().toList()) {
                JsonObject area = JsonParser.parseString(Files.readString(p).replace("{root}", root)).getAsJsonObject();
                area.entrySet().forEach(e -> join(e.getKey(), e.getValue()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void join(String key, JsonElement v) {
        JsonElement have = data.get(key);
        if (have != null && have.isJsonObject() && v.isJsonObject()) v.getAsJsonObject().entrySet().forEach(e -> have.getAsJsonObject().add(e.getKey(), e.getValue()));
        else if (have != null && have.isJsonArray() && v.isJsonArray()) have.getAsJsonArray().addAll(v.getAsJsonArray());
        else data.add(key, v);
    }

    private static String seedText() {
        Path file = Path.of(System.getProperty("backend.seed", "stubs/server/backend/seed.json"));
        try {
            if (Files.exists(file)) return Files.readString(file);
            try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
                if (in == null) throw new IllegalStateException("backend seed not found: " + file.toAbsolutePath());
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    String newSecret(String prefix) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder(prefix);
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        // The code is only printed to standard output; no text message is sent, so a test has to
        // read it here or through smsCode.
        System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
        return code;
    }

    String smsCode(String phone) {
        String[] s = sms.get(phone);
        return s == null ? null : s[0];
    }

    /** True (and the code used up) when code is the one last sent to phone and still valid. */
    boolean useSms(String phone, String code) {
        String[] s = sms.get(phone);
        if (s == null || !s[0].equals(code) || System.currentTimeMillis() - Long.parseLong(s[1]) > SMS_VALID_MS) return false;
        sms.remove(phone);
        return true;
    }

    /** Issues a new token for the customer; tokens of the customer's earlier sign-ins are replaced (code 98). */
    String signIn(JsonObject customer) {
        String phone = customer.get("phone").getAsString();
        tokens.entrySet().removeIf(e -> e.getValue().equals(phone) && replaced.add(e.getKey()));
        String token = newSecret("");
        tokens.put(token, phone);
        return token;
    }

    JsonObject customerOfToken(String token) {
        String phone = tokens.get(token);
        return phone == null ? null : find("customers", "phone", phone);
    }

    boolean wasReplaced(String token) {
        return replaced.contains(token);
    }
}
