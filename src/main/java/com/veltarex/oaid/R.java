package com.veltarex.oaid;

/**
 * oaid资源文件
 */
public final class R {
  private R() {}

  public static final class attr {
    private attr() {}
    public static final int icon = 2130903046;

    public static final int title = 2130903050;

  }

  public static final class id {
    private id() {}
    public static final int line1 = 2131165383;

  }

  public static final class string {
    private string() {}
    public static final int app_name = 2131361792;

  }

}
