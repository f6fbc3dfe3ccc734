package appbase;

import androidx.appcompat.app.AppCompatActivity;

/** Common base of the settings screens (colour, background, manage apps). */
public abstract class BaseActivity extends AppCompatActivity {
}
