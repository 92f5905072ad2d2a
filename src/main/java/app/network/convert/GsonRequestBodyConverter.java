/*
 * Serializes an outgoing object to JSON with a Gson TypeAdapter. It writes into an in-memory okio
 * Buffer and wraps the bytes as a Retrofit request body.
 */
package app.network.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

import okio.Buffer;
import okio.ByteString;

/**
 * 自定义的 RequestBodyConverter
 * 实现 Converter<T, RequestBody> 接口，将对象序列化为 JSON 请求体
 */
public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    /**
     * Requests are always labelled as UTF-8 JSON, which matches the writer's encoding below.
     */
    public static final MediaType    MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset      UTF_8      = Charset.forName("UTF-8");
    public final        Gson         gson;
    public final        TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer          buffer     = new Buffer();
        // The writer encodes into the buffer as UTF-8, so the bytes agree with the charset named
        // in MEDIA_TYPE.
        Writer          writer     = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter      jsonWriter = gson.newJsonWriter(writer);
        TypeAdapter<T> adapter = this.adapter;
        adapter.write(jsonWriter, value); //实体类转json
        // Closing flushes the JsonWriter and OutputStreamWriter into the buffer. Reading the
        // buffer before this could yield a truncated body.
        jsonWriter.close();
        MediaType               mediaType = MEDIA_TYPE;
        // readByteString drains the buffer, so the converter builds each body from fresh bytes.
        ByteString              content   = buffer.readByteString();
        return RequestBody.create(mediaType, content);
    }
}
