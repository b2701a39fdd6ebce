/*
 * Reads a speech-evaluation XML string with a pull parser and returns the scores from its first
 * read_chapter element. Parsing stops at that element. A failure, a rejection or a missing element
 * all yield null.
 */
package basic.common.util.xfvoice;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * 解析讯飞语音评测的xml结果（句子朗读，取 read_chapter 上的各项分数）
 */
public class XmlResultSXYParser {

    /**
     * @return 没有可用的评测结果时返回 null
     */
    public Result parse(String xml) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            // Only the first read_chapter start tag is used; any later ones are never reached.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "read_chapter".equals(parser.getName())) {
                    // A rejected reading gives null rather than zero scores.
                    if ("true".equals(parser.getAttributeValue(null, "is_rejected"))) {
                        return null;
                    }
                    Result result = new Result();
                    result.content = parser.getAttributeValue(null, "content");
                    // For example, total_score="85.2" gives 85.2.
                    result.total_score = score(parser, "total_score");
                    result.integrity_score = score(parser, "integrity_score");
                    result.phone_score = score(parser, "phone_score");
                    result.tone_score = score(parser, "tone_score");
                    result.fluency_score = score(parser, "fluency_score");
                    return result;
                }
            }
        } catch (Exception e) {
            // Malformed XML or a non-numeric score ends up here, and the method returns null.
            e.printStackTrace();
        }
        return null;
    }

    private float score(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        // A missing attribute counts as 0; a non-numeric one throws NumberFormatException, which
        // parse catches.
        return value == null ? 0 : Float.parseFloat(value);
    }
}
