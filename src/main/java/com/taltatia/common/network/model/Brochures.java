package com.taltatia.common.network.model;

import com.taltatia.common.cards.BrochureCardCollection;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Simple container that is derived from {@link ArrayList} to contain {@link Brochure}-objects.
 * <p/>
 * The purpose of this container is to keep the following things:
 * <ul>
 * <li>Timestamp for the instance of {@link Brochures}</li>
 * <li>Location the data was generated from</li>
 * </ul>
 * <p/>
 * The main reason for keeping this data is to allow loaders in the UI
 * to make a decision whether a necessary data reload is initiated.
 */
public class Brochures extends ArrayList<Brochure> implements BrochureCardCollection {

    /**
     * 15 * 60 * 1000 = 900,000 ms of validity.
     */
    private static final long MILLISECS_TILL_INVALID = 15 * 60 * 1000;
    private static final long serialVersionUID = 3000325158617454418L;
    private long timestamp;
    private String dataLocation;

    public Brochures(String location) {
        timestamp = Calendar.getInstance().getTimeInMillis();
        dataLocation = location;
    }

    public String getDataLocation() {
        return dataLocation;
    }

    /**
     * The list is stale if no location was recorded, if the location string differs (exact,
     * case-sensitive match), or if more than 15 minutes have passed. At exactly the limit it still
     * counts as fresh.
     */
    public boolean isOld(String locationParams) {
        if (dataLocation == null ||
                !dataLocation.equals(locationParams) ||
                (Calendar.getInstance().getTimeInMillis()) > (timestamp + MILLISECS_TILL_INVALID)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isEmpty() {
        return (this.size() == 0);
    }

    @Override
    public Brochure getBrochure(int index) {
        return get(index);
    }

    @Override
    public boolean add(Brochure brochure) {
        //Check for null
        if (brochure != null && !brochure.isExpired()) {
            return super.add(brochure);
        }

        return false;
    }

    public Brochures(Brochures source) {
        // The copy keeps the source timestamp, so it goes stale at the same moment as the
        // original.
        this.timestamp = source.timestamp;
        this.dataLocation = source.dataLocation;
        this.addAll(source);
    }
}
