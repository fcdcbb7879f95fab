package com.fenvanix.dashboardview;

public final class R {
  public static final class styleable {
    public static final int[] DashboardView;

    public static final int DashboardView_android_text = 1;

    public static final int DashboardView_android_textSize = 0;

    public static final int DashboardView_backgroundColor = 2;

    public static final int DashboardView_centerCircleColor = 3;

    public static final int DashboardView_endProgressColor = 4;

    public static final int DashboardView_maxNumber = 5;

    public static final int DashboardView_padding = 6;

    public static final int DashboardView_progressColor = 7;

    public static final int DashboardView_progressStrokeWidth = 8;

    public static final int DashboardView_startNumber = 9;

    public static final int DashboardView_startProgressColor = 10;

    public static final int DashboardView_textColor = 11;

    public static final int DashboardView_tikeStrArray = 12;

    public static final int DashboardView_tikeStrColor = 13;

    public static final int DashboardView_tikeStrSize = 14;

    public static final int DashboardView_unit = 15;

    static {
      DashboardView = new int[] { 
          16842901, 16843087, 2130968647, 2130968805, 2130968982, 2130969263, 2130969306, 2130969338, 2130969339, 2130969529, 
          2130969530, 2130969607, 2130969625, 2130969626, 2130969627, 2130969681 };
    }
  }

  public static final class string {
    public static final int app_name = 2131820615;
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 2131165270;

    public static final int activity_vertical_margin = 2131165271;
  }

  public static final class color {
    public static final int GREEN = 2131099648;

    public static final int PointerColor = 2131099649;

    public static final int RED = 2131099650;

    public static final int Yellow = 2131099651;

    public static final int colorAccent = 2131099715;

    public static final int colorPrimary = 2131099716;

    public static final int colorPrimaryDark = 2131099717;

    public static final int insideBlue = 2131099799;

    public static final int insideCircle = 2131099800;

    public static final int leftRight = 2131099801;

    public static final int outsideBlue = 2131099884;

    public static final int rightRight = 2131099893;

    public static final int scale = 2131099896;

    public static final int series_not_end = 2131099902;

    public static final int shadow = 2131099903;

    public static final int sienna = 2131099904;

    public static final int silver = 2131099905;

    public static final int skyblue = 2131099906;

    public static final int slateblue = 2131099907;

    public static final int slategray = 2131099908;

    public static final int slategrey = 2131099909;

    public static final int textColor = 2131099923;

    public static final int white = 2131099940;
  }

  public static final class attr {
    public static final int backgroundColor = 2130968647;

    public static final int centerCircleColor = 2130968805;

    public static final int endProgressColor = 2130968982;

    public static final int maxNumber = 2130969263;

    public static final int padding = 2130969306;

    public static final int progressColor = 2130969338;

    public static final int progressStrokeWidth = 2130969339;

    public static final int startNumber = 2130969529;

    public static final int startProgressColor = 2130969530;

    public static final int textColor = 2130969607;

    public static final int tikeStrArray = 2130969625;

    public static final int tikeStrColor = 2130969626;

    public static final int tikeStrSize = 2130969627;

    public static final int unit = 2130969681;
  }
}
