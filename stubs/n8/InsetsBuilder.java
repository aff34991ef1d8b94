// Stand-in for androidx.core.view.WindowInsetsCompat.Builder (AndroidX, served by no registry here)
// over the platform WindowInsets.Builder.
package n8;

import android.graphics.Insets;
import android.view.WindowInsets;

import j0.InsetValues;
import r0.InsetsSnapshot;

/** Copies insets and replaces their system window part. */
public final class InsetsBuilder {
    private final WindowInsets.Builder builder;

    public InsetsBuilder(InsetsSnapshot insets) {
        WindowInsets platform = insets.toWindowInsets();
        this.builder = platform == null ? new WindowInsets.Builder() : new WindowInsets.Builder(platform);
    }

    public InsetsBuilder setSystemInsets(InsetValues values) {
        builder.setSystemWindowInsets(Insets.of(values.left, values.top, values.right, values.bottom));
        return this;
    }

    public InsetsSnapshot build() {
        return new InsetsSnapshot(builder.build());
    }
}
