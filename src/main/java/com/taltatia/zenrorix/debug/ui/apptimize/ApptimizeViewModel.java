/*
 * Connects the Apptimize test list to the ApptimizeDao. It exposes the stored features both as a
 * one-shot Flowable and as LiveData follow status, and it forwards item clicks from the adapter to
 * the DAO as updates.
 */
package com.taltatia.zenrorix.debug.ui.apptimize;

import androidx.lifecycle.A;
import androidx.lifecycle.LiveData;

import com.taltatia.zenrorix.debug.persistence.apptimize.ApptimizeDao;
import com.taltatia.zenrorix.debug.persistence.apptimize.ApptimizeModel;

import io.reactivex.Flowable;

import java.util.List;

import l.x.c.j_2;

public final class ApptimizeViewModel extends A implements ApptimizeTestsAdapter.ItemClickListener {
    
    private final ApptimizeDao dataSource;
    
    public ApptimizeViewModel(ApptimizeDao dataSource) {
        j_2.b(dataSource, "dataSource");
        this.dataSource = dataSource;
    }
    
    public final Flowable<List<ApptimizeModel>> getList() {
        // The DAO is queried once, at the moment getList is called; subscribers receive that
        // snapshot and do not trigger a new query.
        Flowable<List<ApptimizeModel>> just = Flowable.just(this.dataSource.getListOfFeatures());
        j_2.a(just, "Flowable.just(dataSource.getListOfFeatures())");
        return just;
    }
    
    public final LiveData<List<ApptimizeModel>> getFollowStatus() {
        return this.dataSource.getFollowStatus();
    }
    
    public void onItemClick(ApptimizeModel clicked) {
        j_2.b(clicked, "clicked");
        this.dataSource.update(clicked);
    }
}
