/*
 * Two parallel constant arrays of 33 entries each; an entry's title and its icon share one index.
 */
package unnamed;

import com.pelrirel.tneseva.R;

/**
 * The home grid's categories: titles 0 to 30 are the service groups in the order MainActivity fills
 * them, 31 and 32 the two store apps; icons holds the drawable of the title at the same index.
 */
public class CategoryData {
    /**
     * Order matters: index 2 is "TNEB Online" and pairs with icons[2], ic_tneb, so a title added
     * or moved here must be added or moved in icons too, and it shifts every later index.
     */
    public static final String[] titles = {
            "e-Sevai Services", "Land Records", "TNEB Online", "eCourt Services", "Sand Online",
            "Police Online", "Certificates", "Other Services", "Bill Payment", "Results",
            "Newspapers", "Scholarship & Work", "Aadhar", "Voter ID", "PAN Card",
            "Ration Card", "Driving Licence", "Passport", "PF Services", "Post Office",
            "LPG Gas", "Train Info", "Bus Booking", "Net Banking", "Govt Schemes",
            "Agriculture", "Govt Jobs", "DigiLocker", "Courier Tracking", "Helpline Numbers",
            "Govt Links", "All Format Video Player", "Free Credit Score"
    };

    /**
     * Must stay as long as titles, 33 entries; a shorter array makes indexing an icon by a title's
     * position fail with ArrayIndexOutOfBoundsException.
     */
    public static final int[] icons = {
            R.drawable.ic_esevai, R.drawable.ic_land, R.drawable.ic_tneb, R.drawable.ic_ecourt, R.drawable.ic_sand,
            R.drawable.ic_police, R.drawable.ic_certificate, R.drawable.ic_other, R.drawable.ic_bill, R.drawable.ic_results,
            R.drawable.ic_news, R.drawable.ic_work, R.drawable.ic_aadhar, R.drawable.ic_voter, R.drawable.ic_pan,
            R.drawable.ic_ration, R.drawable.ic_licence, R.drawable.ic_passport, R.drawable.ic_pf, R.drawable.ic_post,
            R.drawable.ic_lpg, R.drawable.ic_train, R.drawable.ic_bus, R.drawable.ic_bank, R.drawable.ic_schemes,
            R.drawable.ic_agri, R.drawable.ic_jobs, R.drawable.ic_digilocker, R.drawable.ic_courier, R.drawable.ic_helpline,
            R.drawable.ic_links, R.drawable.ic_video, R.drawable.ic_credit
    };
}
