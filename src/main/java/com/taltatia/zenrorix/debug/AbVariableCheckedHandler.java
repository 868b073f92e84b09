/*
 * Adapts CompoundButton's check-change callback to an interface that also receives a variable name
 * and a Type fixed at construction. The checked flag itself is dropped, so receivers must read the
 * state from the button. A null constructor argument or a null button fails immediately in
 * Kotlin's Intrinsics checks.
 */
package com.taltatia.zenrorix.debug;

import android.widget.CompoundButton;

import com.taltatia.zenrorix.abtest.ApptimizeContract.Type;

import kotlin.jvm.internal.Intrinsics;

public final class AbVariableCheckedHandler implements CompoundButton.OnCheckedChangeListener {

    public interface OnCheckedChangedListener {
        void onCheckChange(CompoundButton buttonView, String variableName, Type type);
    }

    private final OnCheckedChangedListener listener;
    private final String variableName;
    private final Type type;

    public AbVariableCheckedHandler(OnCheckedChangedListener listener, String variableName, Type type) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(variableName, "variableName");
        Intrinsics.checkNotNullParameter(type, "type");

        this.listener = listener;
        this.variableName = variableName;
        this.type = type;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(buttonView, "buttonView");
        listener.onCheckChange(buttonView, variableName, type);
    }
}
