/*
 * Builds a list of emoji-to-image-file pairs and prints it as one line of XML property-list style
 * fragments. It pulls resource names out of the embedded string `s` and takes the emoji text from
 * `DefEmoticons.sEmojiArray`. The two are matched purely by position, so the n-th bean written in
 * `s` must describe the n-th entry of `sEmojiArray`. Nothing is read from outside the class, and
 * `main` keeps no state between runs.
 */
package com.yl.lovestudy.test;

import com.sj.emoji.DefEmoticons;
import com.sj.emoji.EmojiBean;

public class Test {
    /**
     * Source text of a comma-separated list of `EmojiBean` constructor calls; each resource name
     * follows the marker `R.mipmap.`, and only those names are used, so the code-point arguments
     * after them are never parsed.
     */
    private static String s = "new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f604, EmojiParse.fromCodePoint(128516)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f603, EmojiParse.fromCodePoint(128515)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f60a, EmojiParse.fromCodePoint(128522)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f609, EmojiParse.fromCodePoint(128521)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f60d, EmojiParse.fromCodePoint(128525)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f618, EmojiParse.fromCodePoint(128536)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f61a, EmojiParse.fromCodePoint(128538)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f61c, EmojiParse.fromCodePoint(128540)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f61d, EmojiParse.fromCodePoint(128541)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f633, EmojiParse.fromCodePoint(128563)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f601, EmojiParse.fromCodePoint(128513)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f614, EmojiParse.fromCodePoint(128532)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f60c, EmojiParse.fromCodePoint(128524)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f612, EmojiParse.fromCodePoint(128530)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f61e, EmojiParse.fromCodePoint(128542)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f623, EmojiParse.fromCodePoint(128547)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f622, EmojiParse.fromCodePoint(128546)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f602, EmojiParse.fromCodePoint(128514)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f62d, EmojiParse.fromCodePoint(128557)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f62a, EmojiParse.fromCodePoint(128554)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f625, EmojiParse.fromCodePoint(128549)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f630, EmojiParse.fromCodePoint(128560)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f613, EmojiParse.fromCodePoint(128531)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f628, EmojiParse.fromCodePoint(128552)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f631, EmojiParse.fromCodePoint(128561)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f620, EmojiParse.fromCodePoint(128544)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f621, EmojiParse.fromCodePoint(128545)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f616, EmojiParse.fromCodePoint(128534)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f637, EmojiParse.fromCodePoint(128567)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f632, EmojiParse.fromCodePoint(128562)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f47f, EmojiParse.fromCodePoint(128127)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f60f, EmojiParse.fromCodePoint(128527)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f466, EmojiParse.fromCodePoint(128102)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f467, EmojiParse.fromCodePoint(128103)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f468, EmojiParse.fromCodePoint(128104)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f469, EmojiParse.fromCodePoint(128105)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f31f, EmojiParse.fromCodePoint(127775)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f444, EmojiParse.fromCodePoint(128068)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f44d, EmojiParse.fromCodePoint(128077)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f44e, EmojiParse.fromCodePoint(128078)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f44c, EmojiParse.fromCodePoint(128076)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f44a, EmojiParse.fromCodePoint(128074)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x270a, EmojiParse.fromChar('\u270a')), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x270c, EmojiParse.fromChar('\u270c')), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f446, EmojiParse.fromCodePoint(128070)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f447, EmojiParse.fromCodePoint(128071)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f449, EmojiParse.fromCodePoint(128073)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f448, EmojiParse.fromCodePoint(128072)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f64f, EmojiParse.fromCodePoint(128591)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f44f, EmojiParse.fromCodePoint(128079)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f4aa, EmojiParse.fromCodePoint(128170)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f457, EmojiParse.fromCodePoint(128087)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f380, EmojiParse.fromCodePoint(127872)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x2764, EmojiParse.fromChar('❤')), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f494, EmojiParse.fromCodePoint(128148)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f48e, EmojiParse.fromCodePoint(128142)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f436, EmojiParse.fromCodePoint(128054)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f431, EmojiParse.fromCodePoint(128049)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f339, EmojiParse.fromCodePoint(127801)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f33b, EmojiParse.fromCodePoint(127803)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f341, EmojiParse.fromCodePoint(127809)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f343, EmojiParse.fromCodePoint(127811)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f319, EmojiParse.fromCodePoint(127769)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x2600, EmojiParse.fromChar('☀')), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x2601, EmojiParse.fromChar('☁')), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x26a1, EmojiParse.fromChar('⚡')), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x2614, EmojiParse.fromChar('☔')), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f47b, EmojiParse.fromCodePoint(128123)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f385, EmojiParse.fromCodePoint(127877)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f381, EmojiParse.fromCodePoint(127873)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f4f1, EmojiParse.fromCodePoint(128241)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f50d, EmojiParse.fromCodePoint(128269)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f4a3, EmojiParse.fromCodePoint(128163)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x26bd, EmojiParse.fromChar('⚽')), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x2615, EmojiParse.fromChar('☕')), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f37a, EmojiParse.fromCodePoint(127866)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f382, EmojiParse.fromCodePoint(127874)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f3e0, EmojiParse.fromCodePoint(127968)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f697, EmojiParse.fromCodePoint(128663)), new EmojiBean(com.sj.emoji.R.mipmap.emoji_0x1f559, EmojiParse.fromCodePoint(128345);";

    public static void main(String[] args) {
        // `split` treats its argument as a regex, so each `.` matches any character. Element 0 is
        // the text before the first marker, `new EmojiBean(com.sj.emoji.`, and element k (k ≥ 1)
        // starts with the k-th bean's resource name, e.g. `emoji_0x1f604, EmojiParse...`.
        String[] names = s.split("R.mipmap.");

        StringBuffer namesBuffer = new StringBuffer();
        // Every piece must be at least 13 characters long, or `substring` throws
        // `StringIndexOutOfBoundsException`.
        for (String string : names) {
            // Thirteen characters is the length of a name like `emoji_0x1f604` (6 for `emoji_`
            // plus 7 for `0x1f604`). For element 0 it yields `new EmojiBean`.
            namesBuffer.append(string.substring(0, 13));
            namesBuffer.append(",");
        }
        StringBuffer emojiBuffer = new StringBuffer();
        // Gathers the emoji strings in array order, comma-separated, mirroring `namesBuffer` for
        // the same positions.
        for (EmojiBean emojiBean : DefEmoticons.sEmojiArray) {
            emojiBuffer.append(emojiBean.emoji);
            emojiBuffer.append(",");
        }
        StringBuffer htmlBuffer = new StringBuffer();

        // names is read one index ahead of sEmojiArray, so it needs at least
        // sEmojiArray.length + 1 elements or this loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < DefEmoticons.sEmojiArray.length; i++) {
            // Each iteration writes one `<dict>` with a `chs` key holding the emoji text and a
            // `png` key holding the file name.
            htmlBuffer.append("<dict><key>chs</key><string>");
            htmlBuffer.append(DefEmoticons.sEmojiArray[i].emoji);
            htmlBuffer.append("</string><key>png</key><string>");
            // The offset of one skips the leading fragment before the first marker. For i = 0 this
            // reads `names[1]`, giving `emoji_0x1f604` and thus `emoji_0x1f604.png`.
            htmlBuffer.append(names[i + 1].substring(0, 13));
            // No separator or newline is added between entries, so the printed result is a single
            // continuous run of `<dict>` elements.
            htmlBuffer.append(".png</string></dict>");
        }
        // `print` adds no trailing newline, and no enclosing `<array>` or `<plist>` wrapper is
        // emitted.
        System.out.print(htmlBuffer.toString());
    }
}
