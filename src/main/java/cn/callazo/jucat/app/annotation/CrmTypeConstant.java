package cn.callazo.jucat.app.annotation;

/**
 * The values run 1 to 5 in sequence, not as bit flags, so they cannot be OR-combined.
 */
public class CrmTypeConstant {
    public static final int TYPE_ALL = 0x0001; // type:1 全部类型
    public static final int TYPE_NOT_CHINESE = 0x0002; // type:2 没有中文
    public static final int TYPE_NOT_FUHAO = 0x0003; // type:3 没有符号
    public static final int TYPE_PASSWORD = 0x0004; // type:4 密码
    public static final int TYPE_CONTAINS_BRACKETS = 0x0005; // type:5 可以包含括号
}
