package unnamed;

import android.app.Application;

/**
 * The application base that TamilnaduESevaApp extends.
 */
public class BaseApplication extends Application {
}
