// Stand-in for RxHttp (not served): a form POST; r adds a field, d takes the response as text, g ties
// the callbacks to a view (RxLife), a sends it through OkHttp.
package l.f.i;

import android.util.Log;

import com.rxjava.rxlife.i_2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public final class r {

    private final String url;
    private final Map<String, String> fields = new LinkedHashMap<>();
    private i_2 life = i_2.c(null);

    r(String url) {
        this.url = url;
    }

    public r r(String key, Object value) {
        fields.put(key, String.valueOf(value));
        return this;
    }

    public r d() {
        return this;
    }

    public r g(i_2 life) {
        this.life = life;
        return this;
    }

    public void a(Consumer<String> onText, Consumer<Throwable> onError) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            form.add(field.getKey(), field.getValue());
        }
        String key = l.e_2.key(url, fields);
        p.client.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (p.debug) {
                    Log.d("RxHttp", url + " " + fields + " -> " + response.code() + " " + body);
                }
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                l.e_2.write(key, body);
                life.post(() -> onText.accept(body));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                String cached = l.e_2.read(key);
                life.post(() -> {
                    if (cached != null) {
                        onText.accept(cached);
                    } else {
                        onError.accept(e);
                    }
                });
            }
        });
    }
}
