/*
 * Fills a list row from a Kaifu item: its icon through ImageLoader, a formatted game name with the
 * suffix appended, a time label and the qufu text. Each bind also keeps the activity and the item
 * on the holder. createView inflates holder_kaifu and binds the views that onBind fills.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ImageLoader;
import com.brilanex.bean.Kaifu;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseItemHolder;

import org.xutils.x;

public class KaifuHolder extends BaseItemHolder {


    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.game_name)
    TextView game_name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.qufu)
    TextView qufu;
    @BindView(R.id.start_game)
    TextView start_game;

    private Activity activity;
    private String gameName;
    private Kaifu kaifu;

    @Override
    protected void onBind(Object data, int position, Activity activity) {
        bindKaifu((Kaifu) data, position, activity);
    }

    protected void bindKaifu(Kaifu kaifu, int position, Activity activity) {
        this.activity = activity;
        this.kaifu = kaifu;
        ImageLoader.loadImage(activity, kaifu.gico, img, 0);
        // The name is formatted first and the suffix appended afterwards, the same way the game
        // holders build their names.
        gameName = AppUtils2.appendSuffix(AppUtils2.formatGameName(kaifu.gname), kaifu.game_suffix);
        game_name.setText(gameName);
        // styleTextView runs after the text is set, so it acts on the final name.
        AppUtils2.styleTextView(game_name);
        // The label is the fixed prefix "今日-" followed by AppUtils2.formatTime of the item's time.
        time.setText("今日-" + AppUtils2.formatTime(kaifu.time));
        qufu.setText(kaifu.qufu);
    }


    @Override
    protected View createView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_kaifu, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }
}
