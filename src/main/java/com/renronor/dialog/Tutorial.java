/*
 * Steps through a non-cancelable tutorial in which each suivant click swaps the explanation text
 * and the image and advances a page counter. The first page's content comes from the layout.
 * next() moves page 0 to 1 for any type, then picks the session or entrainement content by type
 * for pages 1 and 2. On the last page the button label changes to the go string, and the click
 * after that dismisses the dialog. Every click vibrates and plays the click sound first, including
 * the closing click.
 */
package com.renronor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renronor.domino.R;
import com.renronor.managers.SoundManager;
import com.renronor.managers.VibrationsManager;

public class Tutorial extends Dialog implements android.view.View.OnClickListener {

    public Activity c;
    public Dialog d;
    public Button rejouer, classement, retour;
    private ImageView image;
    private ImageView suivant;
    private TextView tv_explication;
    private String type;
    /**
     * Counts the pages shown after the first. It runs from 0 up to 3, and onClick dismisses once
     * it reaches 3.
     */
    private int page=0;
    private TextView tv_suivant;

    public Tutorial(Activity a, String type) {
        super(a);
        this.c = a;
        this.type=type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tutorial);

        suivant = (ImageView) findViewById(R.id.suivant);
image=(ImageView)findViewById(R.id.image_tuto);
        suivant.setOnClickListener(this);
        tv_explication=(TextView)findViewById(R.id.tv_explication);
        tv_suivant=(TextView)findViewById(R.id.tv_suivant);
        // Back presses and outside taps are ignored, so only the final suivant click closes the
        // tutorial.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Each branch raises page by exactly one, so a click never skips a page; a state that matches
     * no branch leaves page unchanged.
     */
    private void next(){
if(page==0){
            tv_explication.setText(c.getResources().getString(R.string.tuto_page2));
            image.setImageDrawable(c.getResources().getDrawable(R.drawable.tutoreponses));
            page=page+1;
}
else if(page==1 && type=="entrainement"){
    tv_explication.setText(c.getResources().getString(R.string.tuto_page3_entrainement));
    image.setImageDrawable(c.getResources().getDrawable(R.drawable.entrainement));
    page=page+1;
}
            else if(page==2 && type=="entrainement"){
                tv_explication.setText(c.getResources().getString(R.string.tuto_page4_entrainement));
                image.setImageDrawable(c.getResources().getDrawable(R.drawable.note3));
                // The last page relabels the button with the go string, because the next click
                // will close the tutorial instead of advancing.
                tv_suivant.setText(c.getResources().getString(R.string.go));
                page=page+1;
            }
    else if(page==2 && type=="session"){
        tv_explication.setText(c.getResources().getString(R.string.tuto_page4_session));
        image.setImageDrawable(c.getResources().getDrawable(R.drawable.play_games));
        tv_suivant.setText(c.getResources().getString(R.string.go));
        page=page+1;
    }
    else if(page==1 && type=="session"){
        tv_explication.setText(c.getResources().getString(R.string.tuto_page3_session));
        image.setImageDrawable(c.getResources().getDrawable(R.drawable.session));
        page=page+1;
    }
}

    @Override
    public void onClick(View v) {
        VibrationsManager.getInstance(c).vibrer();
        SoundManager.getInstance(c).play_sound("click");
        switch (v.getId()) {
            case R.id.suivant:
                    // For example, with entrainement, clicks one to three show pages two to four
                    // and raise page to 3, and the fourth click dismisses.
                    if (page < 3) {
                        next();
                    } else {
                        dismiss();
                    }
                     break;
            default:
                break;
        }
    }
}
