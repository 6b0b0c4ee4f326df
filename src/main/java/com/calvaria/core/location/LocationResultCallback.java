/*
 * Ends LocationActivity with a chosen place. It puts the place in an Intent under the "location"
 * extra, sets RESULT_OK and finishes.
 */
package com.calvaria.core.location;

import android.app.Activity;
import android.content.Intent;

import com.calvaria.model.location.Place;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class LocationResultCallback implements Function1<Place, Unit> {
    final LocationActivity locationActivity;

    LocationResultCallback(LocationActivity locationActivity) {
        this.locationActivity = locationActivity;
    }

    @Override
    public Unit invoke(Place location) {
        Intent data = new Intent();
        data.putExtra("location", location);
        locationActivity.setResult(Activity.RESULT_OK, data);
        locationActivity.finish();
        return Unit.INSTANCE;
    }
}
