/*
 * Drives two library pieces as a screen would. The first is the context menu (collection, adaptor
 * and run callback) shown in a Robolectric ListView; the second is GeocodeResponse parsing a
 * geocoder XML answer. The menu test builds the collection, disables and removes items by id, and
 * wires a click listener that forwards only enabled items' ids. It then checks the rows, the text
 * colour under each theme, and which choices run. The geocode test parses a sample answer and
 * splits its components with parse. It also checks that bad XML gives null while a non-OK status
 * is still read.
 */
package ttt.htong.mngr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import gps.google.GeocodeResponse;
import gps.google.GeocodeResult;

import java.util.ArrayList;
import java.util.List;

import nn.util.ui.contextMenuAdaptor;
import nn.util.ui.contextMenuCollection;
import nn.util.ui.contextMenuItem;
import nn.util.ui.contextMenuRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the library pieces the app offers its screens (nothing in the app calls them yet), used as a screen would. */
@RunWith(RobolectricTestRunner.class)
public class LibraryUseTest {

    @Test
    public void contextMenuShowsItsItemsGreysTheDisabledAndRunsOnlyEnabledChoices() {
        // setup() runs the activity through create, start and resume, giving the views a themed
        // context.
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        final contextMenuCollection menu = new contextMenuCollection();
        menu.add(new contextMenuItem("오더 보기", 10));
        menu.add(new contextMenuItem("배차", 20));
        menu.add(new contextMenuItem("취소", 30));
        menu.add(new contextMenuItem("삭제", 40));
        // Items are addressed by id, not list position. Disabling 20 greys the second row, and
        // removing 40 leaves three rows.
        menu.setEnable(20, false);
        menu.removeById(40);
        final List<Integer> chosen = new ArrayList<Integer>();
        final contextMenuRun run = new contextMenuRun() {
            public void onChoice(int index) { chosen.add(index); }
        };
        ListView lv = new ListView(act);
        lv.setAdapter(new contextMenuAdaptor(act, R.layout.adtitem_manage, menu));
        // The listener, not the adaptor, does the enabled check, and it hands onChoice the item's
        // id rather than its position.
        lv.setOnItemClickListener((p, v, pos, id) -> { if (menu.get(pos).isEnable()) run.onChoice(menu.get(pos).getId()); });

        assertEquals(3, lv.getAdapter().getCount());
        // Position 1 holds the disabled item with id 20, so its text is grey.
        TextView assign = (TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.adtitem_manage_item);
        assertEquals("배차", assign.getText().toString());
        assertEquals(Color.GRAY, assign.getCurrentTextColor());
        // enabled items: white text on the app's black window, black text on a light one
        assertEquals(Color.WHITE, ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.adtitem_manage_item)).getCurrentTextColor());
        // The theme changes after the first adaptor was built, so a new adaptor inflates a row
        // under the light theme.
        act.setTheme(android.R.style.Theme_Material_Light);
        TextView light = (TextView) new contextMenuAdaptor(act, R.layout.adtitem_manage, menu).getView(0, null, lv).findViewById(R.id.adtitem_manage_item);
        assertEquals(Color.BLACK, light.getCurrentTextColor());
        // Position 1 is disabled and ignored. Position 2 holds id 30, so only 30 is recorded.
        lv.performItemClick(null, 1, 0);
        lv.performItemClick(null, 2, 0);
        assertEquals(java.util.Arrays.asList(30), chosen);
    }

    @Test
    public void geocodeResponseGivesTheLotNumberAndTheBuilding() {
        GeocodeResponse r = GeocodeResponse.fromString("<GeocodeResponse><status>OK</status><result><type>street_address</type>"
                + "<formatted_address>서울특별시 강남구 역삼동 123</formatted_address>"
                + "<address_component><short_name>123</short_name><type>street_address</type></address_component>"
                + "<address_component><short_name>101 역삼타워</short_name><type>establishment</type><type>premise</type></address_component>"
                + "<geometry><location><lat>37.5006</lat><lng>127.0364</lng></location></geometry></result></GeocodeResponse>");
        assertEquals("OK", r.status);
        GeocodeResult g = r.results.get(0);
        // parse must run before mBunji, mDong and mBuilding are read, since it fills them from the
        // address components.
        g.parse();
        assertEquals("서울특별시 강남구 역삼동 123", g.formatted_address);
        assertEquals("123", g.mBunji);
        // The premise's short name is split: its leading 101 goes to mDong and the rest to
        // mBuilding. mBunji comes from the street_address component.
        assertEquals("101", g.mDong);
        assertEquals("역삼타워", g.mBuilding);
        // Unparseable XML yields null rather than an exception.
        assertNull(GeocodeResponse.fromString("<not xml"));
        assertEquals("ZERO_RESULTS", GeocodeResponse.fromString("<GeocodeResponse><status>ZERO_RESULTS</status></GeocodeResponse>").status);
    }
}
