/*
 * Tracks which home section the user is on and publishes navigation and extras events through two
 * BehaviorSubjects, which replay the latest value to each new subscriber. onPageSelected maps a
 * pager position to a section through the sections provider, emits LEAVE for the old section and
 * then VISIT for the new one, and records the new section. onChangeFocus re-emits the current
 * section. onNewIntent pushes intent extras to the extras stream. The constructor starts on the
 * first section and seeds the extras stream with an empty Bundle.
 */
package com.taltatia.zenrorix.navigation.home;

import android.content.Intent;
import android.os.Bundle;

import com.taltatia.common.dependency_injection.ApplicationScope;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

@ApplicationScope
public class HomeSectionEventBusImpl implements HomeSectionEventBus {
    /**
     * Created with no initial value, so a subscriber gets nothing until the first page change or
     * focus change.
     */
    private final BehaviorSubject<Event> homeSectionNavigationEventSubject;

    private final BehaviorSubject<Bundle> homeExtrasChangeSubject;

    private final HomeSectionsProvider homeSectionsProvider;

    /**
     * Starts as the first section and changes only in onPageSelected.
     */
    private HomeSection lastSectionVisited;

    @Override
    public Observable<Bundle> getHomeExtrasUpdatedObservable() {
        return homeExtrasChangeSubject;
    }

    @Override
    public Observable<Event> getHomeSectionNavigationObservable() {
        return homeSectionNavigationEventSubject;
    }

    @Override
    public HomeSection getLastSectionVisited() {
        return lastSectionVisited;
    }

    @Override
    public void onChangeFocus() {
        // Emits the current section again as FOCUS_CHANGE, without moving to another section.
        homeSectionNavigationEventSubject.onNext(new Event(Type.FOCUS_CHANGE, lastSectionVisited));
    }

    @Override
    public void onNewIntent(Intent intent) {
        // When the nested bundle is present it is emitted first. The whole extras bundle is then
        // emitted too, so such an intent produces two emissions.
        if (intent.hasExtra("extraTabbedFragmentsExtras")) {
            Bundle extras = intent.getBundleExtra("extraTabbedFragmentsExtras");
            homeExtrasChangeSubject.onNext(extras);
        }

        Bundle extras = intent.getExtras();
        if (extras != null) {
            homeExtrasChangeSubject.onNext(extras);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Position indexes the provider's section list, so a position outside the list throws.
        // Selecting the current section again returns without emitting anything.
        HomeSection selectedSection = homeSectionsProvider.getSections().get(position);
        if (lastSectionVisited == selectedSection) {
            return;
        }

        // LEAVE is sent before VISIT, and the field is updated after both. Subscribers that run
        // synchronously therefore still see the old section from getLastSectionVisited.
        homeSectionNavigationEventSubject.onNext(new Event(Type.LEAVE, lastSectionVisited));
        homeSectionNavigationEventSubject.onNext(new Event(Type.VISIT, selectedSection));

        lastSectionVisited = selectedSection;
    }

    @Override
    public void onPageScrolled(
        int position, float positionOffset, int positionOffsetPixels) {
        // noop
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // noop
    }

    HomeSectionEventBusImpl(HomeSectionsProvider homeSectionsProvider) {
        this.homeSectionsProvider = homeSectionsProvider;
        // Reading index 0 requires a non-empty section list; an empty list throws here, during
        // construction.
        lastSectionVisited = homeSectionsProvider.getSections().get(0);
        homeSectionNavigationEventSubject = BehaviorSubject.create();
        // The empty default means the first subscriber to the extras stream gets a Bundle at once
        // instead of waiting for an intent.
        homeExtrasChangeSubject = BehaviorSubject.createDefault(new Bundle());
    }
}
