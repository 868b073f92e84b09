/*
 * Builds ApptimizeViewModel instances that all share the ApptimizeDao given to the factory.
 */
package com.taltatia.zenrorix.debug.ui.apptimize;

import androidx.lifecycle.A;
import androidx.lifecycle.B;

import com.taltatia.zenrorix.debug.persistence.apptimize.ApptimizeDao;

import l.x.c.j_2;

public final class ViewModelFactory implements B.b {
    
    private final ApptimizeDao dataSource;
    
    public ViewModelFactory(ApptimizeDao dataSource) {
        j_2.b(dataSource, "dataSource");
        this.dataSource = dataSource;
    }
    
    public <T extends A> T create(Class<T> modelClass) {
        j_2.b(modelClass, "modelClass");
        // Accepts ApptimizeViewModel.class or any supertype of it; passing an unrelated view-model
        // class throws here.
        if(!modelClass.isAssignableFrom(ApptimizeViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        // This unchecked cast holds because the check above ensures that T is a supertype of
        // ApptimizeViewModel.
        return (T) new ApptimizeViewModel(this.dataSource);
    }
}
