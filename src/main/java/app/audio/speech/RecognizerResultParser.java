package app.audio.speech;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the text out of an iFlytek dictation result.
 */
public class RecognizerResultParser {

    /**
     * The result JSON holds words under "ws", each with candidates under "cw"; the first
     * candidate's "w" of every word is joined. {"ws":[{"cw":[{"w":"今天"}]},{"cw":[{"w":"晴"}]}]}
     * gives "今天晴". Text that is not such JSON gives "".
     */
    public static String parse(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
