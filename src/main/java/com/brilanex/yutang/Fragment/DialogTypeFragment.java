package com.brilanex.yutang.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.model.GameListModel.GameItem;

import java.util.Random;

public class DialogTypeFragment extends com.labo.kaji.swipeawaydialog.a.a.a_2 {
    private static final Random RANDOM = new Random();

    public static DialogTypeFragment newInstance(DialogType type, GameItem gameItem) {
        DialogTypeFragment fragment = new DialogTypeFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        args.putSerializable("list", gameItem);
        fragment.g(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogType type = (DialogType) k().getSerializable("type");
        GameItem list = (GameItem) k().getSerializable("list");
        if (list != null) return type.createDialog(this.m(), this, list);
        return type.createDialog(this.m(), this);
    }

    public enum DialogType implements DialogFactory {
        APPCOMPAT {
            @Override
            public Dialog createDialog(Context context, DialogTypeFragment fragment) {
                return new android.support.v7.app.a_2.a_3(context)
                        .a("Title")
                        .b("Message")
                        .a(R.mipmap.ic_launcher)
                        .a("OK", null)
                        .b("Cancel", null)
                        .b();
            }

            @Override
            public Dialog createDialog(Context context, DialogTypeFragment fragment, GameItem gameItem) {
                return null;
            }
        },
        CUSTOM {
            @Override
            public Dialog createDialog(final Context context, DialogTypeFragment fragment) {
                final android.support.v7.app.i dialog = new android.support.v7.app.i(context);
                dialog.setContentView(R.layout.dialog_custom);
                dialog.findViewById(R.id.bt1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                com.a.a.c_2.a(fragment)
                        .a("http://api.example//Uploads/Picture/2019-07-25/5d3910ceb42aa.png")
                        .a((ImageView) dialog.findViewById(R.id.customdialog_image));
                return dialog;
            }

            @Override
            public Dialog createDialog(final Context context, DialogTypeFragment fragment, final GameItem gameItem) {
                final android.support.v7.app.i dialog = new android.support.v7.app.i(context);
                dialog.setContentView(R.layout.dialog_custom);
                dialog.setTitle(gameItem.getName());
                dialog.findViewById(R.id.bt1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String id = gameItem.getId();
                        String tag = gameItem.getTag();
                        Intent mIntent = new Intent(context, GameDescribeActivity.class);
                        mIntent.putExtra("id", id);
                        mIntent.putExtra("tag", tag);
                        context.startActivity(mIntent);
                        dialog.dismiss();
                    }
                });
                com.a.a.c_2.a(fragment)
                        .a(gameItem.getImageUrl())
                        .a((ImageView) dialog.findViewById(R.id.customdialog_image));
                return dialog;
            }
        }
    }

    private interface DialogFactory {
        Dialog createDialog(Context context, DialogTypeFragment fragment);

        Dialog createDialog(Context context, DialogTypeFragment fragment, GameItem gameItem);
    }
}
