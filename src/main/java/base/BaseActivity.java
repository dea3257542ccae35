package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens' common base. The code also names it app.base.BaseActivity, e.BaseActivity and
 * e.h_2; those callers point here.
 */
public class BaseActivity extends AppCompatActivity {
}
