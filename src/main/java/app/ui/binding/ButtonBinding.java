/*
 * Binds a layout whose root view is itself a MaterialButton, so no child lookup is needed. The one
 * button is reachable through both getRoot and the button field. inflate builds the layout and
 * passes it to bind, which checks for null and then casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.ui.R;

public final class ButtonBinding implements ViewBinding {

    @NonNull
    public final MaterialButton button;

    @NonNull
    private final MaterialButton rootView;

    private ButtonBinding(@NonNull MaterialButton btn, @NonNull MaterialButton button) {
        this.rootView = btn;
        this.button = button;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ButtonBinding bind(@NonNull View rootView) {
        // A null cast would succeed silently, so this check keeps bind from building a binding
        // whose fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        MaterialButton btn = (MaterialButton) rootView;
        return new ButtonBinding(btn, btn);
    }
}
