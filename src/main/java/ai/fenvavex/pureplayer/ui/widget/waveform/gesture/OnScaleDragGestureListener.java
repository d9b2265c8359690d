/*
 * Callback set for a combined pinch-and-drag gesture: scaling about a focal point, drag offsets,
 * fling velocity at release, and the start and end of scaling.
 */
package ai.fenvavex.pureplayer.ui.widget.waveform.gesture;

public interface OnScaleDragGestureListener {

    //缩放会触发该方法
    void onScale(float scale, float focalX, float focalY);

    //取消缩放、放手都会触发该方法
    void onScaleEnd();

    //按下去的时候触发该方法
    void onDrag(float dx, float dy);

    //抬起来后触发，会指定抬起来的x,y坐标以及x,y方向上的速度
    void onFling(float startX, float startY, float velocityX, float velocityY);

    //开始缩放 可以理解为手指反复在屏幕中张合 也可以理解为双指点击的时候
    void onScaleBegin();
}
