/*
 * Turns a Retrofit response body into the requested type. It first checks the common result
 * envelope. When the envelope code is 0, it parses the whole text with the target adapter.
 * Otherwise it throws a coded exception. The body is closed on every path that passes the envelope
 * check.
 */
package app.network.convert;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.garvefen.common.network.model.RequestResult;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import app.http.CodedRuntimeException;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson         gson;
    public       TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the stream, so the text is kept in source and parsed twice instead of
        // reading the body again.
        String source = value.string();
        // Only the envelope fields are needed here, to decide between success and error.
        RequestResult request = gson.fromJson(source, RequestResult.class);
        if (request.getCode() == 0) {
            MediaType contentType = value.contentType();
            Charset   charset_    = contentType == null ? null : contentType.charset(UTF_8);
            // The bytes are encoded as UTF-8 but decoded with the declared charset, so both
            // must agree for non-ASCII text.
            byte[]   input  = source.getBytes(Charsets.UTF_8);
            InputStream inputStream = new ByteArrayInputStream(input);
            // 响应未声明 Content-Type 时按 UTF-8 读取
            Charset charset     = charset_ == null ? UTF_8 : charset_;
            Reader    reader     = new InputStreamReader(inputStream, charset);
            JsonReader jsonReader = gson.newJsonReader(reader);
            T result_;
            try {
                // The adapter reads the whole response text, envelope included, and not a nested
                // field.
                result_ = adapter.read(jsonReader);
                JsonToken jsonToken = jsonReader.peek();
                // Rejects trailing content. For example, in `{"code":0}{}` the second object is
                // left unread, so peek is not END_DOCUMENT.
                if (jsonToken != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
            } catch (Throwable t1) {
                try {
                    throw t1;
                } finally {
                    // closeFinally closes the body, and if closing fails, it adds that failure as
                    // suppressed to t1 before t1 propagates.
                    CloseableKt.closeFinally(value, t1);
                }
            }
            CloseableKt.closeFinally(value, null);
            return result_;
        } else {
            // On the error path the body is closed before throwing, because no reader owns it.
            value.close();
            int    code = request.getCode();
            String msg  = request.getMsg();
            // Carries the server's code and message to the caller in place of a parsed result.
            throw new CodedRuntimeException(code, msg);
        }
    }
}
