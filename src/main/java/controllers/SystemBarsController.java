package controllers;

public interface SystemBarsController {

    void setLightBars(boolean light);

    void hideBars();

    void showBars();

    void resetBehavior();
}
