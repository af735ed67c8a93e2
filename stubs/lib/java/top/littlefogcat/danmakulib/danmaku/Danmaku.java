// Stand-in for EasyDanmaku's Danmaku; not the library's code.
package top.littlefogcat.danmakulib.danmaku;

public class Danmaku {
    public String text;
    public Mode mode = Mode.scroll;
    /** Parsed by Color.parseColor, e.g. "#FFFFFFFF". */
    public String color;
    /** Text size in pixels. */
    public int size;

    public enum Mode {
        /** Crosses the container from right to left. */
        scroll,
        /** Stays centred on a line for the top duration. */
        top
    }
}
