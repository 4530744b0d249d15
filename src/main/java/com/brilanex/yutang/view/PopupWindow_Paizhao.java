/*
 * Bottom popup offering two choices, paizhao and xiangce, plus cancel. The constructor dims the
 * host activity's window to alpha 0.5 and inflates and binds the layout. It sends both choices to
 * the caller's listener and makes cancel dismiss the popup. Releasing a touch above the top of
 * pop_layout also dismisses, which gives tap-to-close over the transparent area. The overridden
 * dismiss restores the window alpha to 1, so every close path undoes the dimming.
 */
package com.brilanex.yutang.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.yutang.R;

public class PopupWindow_Paizhao extends PopupWindow {

    @BindView(R.id.paizhao)
    TextView paizhao;
    @BindView(R.id.xiangce)
    TextView xiangce;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * Kept so dismiss can restore the window alpha it changed.
     */
    private final Activity activity;
    private View contentView;

    //构造方法
    public PopupWindow_Paizhao(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        this.activity = context;
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Dims the whole activity window while the popup exists, not only the area behind it.
        lp.alpha = 0.5f;
        context.getWindow().setAttributes(lp);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //加载布局文件作为弹出框的视图
        contentView = inflater.inflate(R.layout.view_touxiang_popu, null);
        //初始化布局文件中的控件
        ButterKnife.bind(this, contentView);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //隐藏弹出框
                dismiss();
            }
        });
        // Both choices share one listener, so the caller must tell them apart by view id.
        xiangce.setOnClickListener(itemsOnClick);
        paizhao.setOnClickListener(itemsOnClick);
        //设置视图
        setContentView(contentView);
        //设置弹出框的宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出框的高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //获取焦点，表示可以操作弹出框上的控件
        setFocusable(true);
        //设置动画
        setAnimationStyle(R.style.AnimBottom);
        //自下倒上的动画效果
        //设置弹出框的背景颜色
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //给弹出框设置背景颜色
        setBackgroundDrawable(dw);
        // Returns true so the content view consumes every touch, but only ACTION_UP above the top
        // of pop_layout closes the popup; with that top at 300, a release at y 120 closes it.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //pop_layout代表弹出框的布局文件中弹出框布局的id名
                //获取弹出框布局中，的出layout距离屏幕顶部的y坐标
                int height = contentView.findViewById(R.id.pop_layout).getTop();
                //event.getY()代表获取弹出框点击的点距离弹出框的y的距离
                int y = (int) event.getY();
                //MotionEvent.ACTION_UP代表手指抬起的意思
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //如果预算出的y坐标小于弹出框的y坐标
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    // 退出时把背景色恢复
    @Override
    public void dismiss() {
        // super runs first, then alpha goes back to 1, whether the close came from cancel, an
        // outside tap or a direct call.
        super.dismiss();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }
}
