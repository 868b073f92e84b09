/*
 * Holds two fixed, read-only lists of German cities as resolved locations. Both lists are built
 * together the first time the object is accessed, and every reader then shares the same instances.
 * The entries carry no id, so they can only be told apart by their label, coordinates and address.
 */
package com.taltatia.zenrorix.onboarding

import com.taltatia.zenrorix.location.LocationSelectionModel

/**
 * Fixed German locations offered by the manual location picker, in the same positional form as
 * [TopCitiesFr]: a label, null, latitude and longitude in decimal degrees, a one-line address and
 * the flag that is true for the entries of top5 and false for those of top200.
 */
object TopCitiesDe {
    /**
     * These are five cities, each with the flag set to true. Each entry reads in this order:
     * label, null, latitude, longitude, address, flag. For Berlin, 52.5200066 is the latitude
     * north and 13.4049540 the longitude east, so swapping the two would place the city far
     * outside Germany. None of these labels appears again in top200, so joining both lists gives
     * each city only once.
     */
    val top5 = listOf(
        LocationSelectionModel.Location.Named.Resolved("Berlin", null, 52.5200066, 13.4049540, "10117 Berlin, Deutschland", true),
        LocationSelectionModel.Location.Named.Resolved("Hamburg", null, 53.5510846, 9.9936819, "20095 Hamburg, Deutschland", true),
        LocationSelectionModel.Location.Named.Resolved("München", null, 48.1351253, 11.5819805, "80331 München, Deutschland", true),
        LocationSelectionModel.Location.Named.Resolved("Köln", null, 50.9375310, 6.9602786, "50667 Köln, Deutschland", true),
        LocationSelectionModel.Location.Named.Resolved("Frankfurt am Main", null, 50.1109221, 8.6821267, "60311 Frankfurt am Main, Deutschland", true),
    )

    /**
     * These are forty further cities, each with the flag set to false. The postcodes live inside
     * the address strings, so leading zeros, as in 04109 Leipzig or 01067 Dresden, are kept as
     * written; turning them into numbers would drop the zero. Latitudes run from 47.9990077
     * (Freiburg im Breisgau) to 54.3232927 (Kiel), and longitudes from 6.0838868 (Aachen) to
     * 13.7372621 (Dresden). Each address repeats the label after the postcode, including labels
     * with spaces or parentheses such as Halle (Saale).
     */
    val top200 = listOf(
        LocationSelectionModel.Location.Named.Resolved("Stuttgart", null, 48.7758459, 9.1829321, "70173 Stuttgart, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Düsseldorf", null, 51.2277411, 6.7734556, "40213 Düsseldorf, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Leipzig", null, 51.3396955, 12.3730747, "04109 Leipzig, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Dortmund", null, 51.5135872, 7.4652981, "44135 Dortmund, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Essen", null, 51.4556432, 7.0115552, "45127 Essen, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Bremen", null, 53.0792962, 8.8016936, "28195 Bremen, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Dresden", null, 51.0504088, 13.7372621, "01067 Dresden, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Hannover", null, 52.3758916, 9.7320104, "30159 Hannover, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Nürnberg", null, 49.4521018, 11.0766654, "90403 Nürnberg, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Duisburg", null, 51.4344079, 6.7623293, "47051 Duisburg, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Bochum", null, 51.4818445, 7.2162363, "44787 Bochum, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Wuppertal", null, 51.2562128, 7.1507636, "42103 Wuppertal, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Bielefeld", null, 52.0302285, 8.5324708, "33602 Bielefeld, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Bonn", null, 50.7373740, 7.0982068, "53111 Bonn, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Münster", null, 51.9606649, 7.6261347, "48143 Münster, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Karlsruhe", null, 49.0069010, 8.4036527, "76133 Karlsruhe, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Mannheim", null, 49.4874592, 8.4660395, "68159 Mannheim, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Augsburg", null, 48.3705449, 10.8977540, "86150 Augsburg, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Wiesbaden", null, 50.0782184, 8.2397608, "65183 Wiesbaden, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Mönchengladbach", null, 51.1804572, 6.4428041, "41061 Mönchengladbach, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Gelsenkirchen", null, 51.5177314, 7.0857000, "45879 Gelsenkirchen, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Aachen", null, 50.7753455, 6.0838868, "52062 Aachen, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Braunschweig", null, 52.2688736, 10.5267696, "38100 Braunschweig, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Kiel", null, 54.3232927, 10.1227652, "24103 Kiel, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Chemnitz", null, 50.8278470, 12.9213697, "09111 Chemnitz, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Halle (Saale)", null, 51.4969802, 11.9688029, "06108 Halle (Saale), Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Magdeburg", null, 52.1205333, 11.6276237, "39104 Magdeburg, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Freiburg im Breisgau", null, 47.9990077, 7.8421043, "79098 Freiburg im Breisgau, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Krefeld", null, 51.3387609, 6.5853417, "47798 Krefeld, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Mainz", null, 49.9928617, 8.2472526, "55116 Mainz, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Lübeck", null, 53.8654673, 10.6865593, "23552 Lübeck, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Erfurt", null, 50.9847679, 11.0298799, "99084 Erfurt, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Oberhausen", null, 51.4963470, 6.8637953, "46045 Oberhausen, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Rostock", null, 54.0924406, 12.0991466, "18055 Rostock, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Kassel", null, 51.3127114, 9.4797461, "34117 Kassel, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Potsdam", null, 52.3905689, 13.0644729, "14467 Potsdam, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Saarbrücken", null, 49.2401572, 6.9969327, "66111 Saarbrücken, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Regensburg", null, 49.0134297, 12.1016236, "93047 Regensburg, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Würzburg", null, 49.7913044, 9.9533548, "97070 Würzburg, Deutschland", false),
        LocationSelectionModel.Location.Named.Resolved("Heidelberg", null, 49.3987524, 8.6724335, "69117 Heidelberg, Deutschland", false),
    )
}
