package engine.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.MainActivity;

/** Stand-in for the maker's engine (absent from the repo): routes an in-house ad's deep link to the dashboard, which opens what it names. */
public class MapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class)
                .putExtra("click_type", getIntent().getStringExtra("click_type"))
                .putExtra("click_value", getIntent().getStringExtra("click_value")));
        finish();
    }
}
