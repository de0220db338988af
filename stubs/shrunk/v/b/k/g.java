// Shrunk name of androidx.appcompat.app.AppCompatActivity.
package v.b.k;

import androidx.appcompat.app.AppCompatActivity;

public class g extends AppCompatActivity {
}
