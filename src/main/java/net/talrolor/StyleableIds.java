/*
 * Holds thirty public int tables, from 0 to 119 entries long, and fourteen public int scalars, all
 * assigned once in the static initializer on the class's first use. Because the scalars are set in
 * that block rather than at declaration, they are not compile-time constants. They cannot be
 * switch case labels, and callers read them at run time. final fixes only each table reference, so
 * callers must treat the elements as read-only.
 */
package net.talrolor;

// styleable 属性数组及其索引

public final class StyleableIds
{

	public static final int[] resIdsC;
	/**
	 * 29 entries, filled in the static block: 2130771973, the run 2130772051 to 2130772077, then
	 * 2130772155.
	 */
	public static final int[] resIdsG;
	public static final int[] resIdsL;
	public static final int[] resIdsZ;
	public static final int[] resIdsV;
	public static final int[] resIdsH;
	public static final int[] resIdsUpperZ;
	public static final int[] resIdsUpperK;
	public static final int[] resIdsE;
	public static final int[] resIdsUpperF;
	public static final int[] resIdsUpperX;
	public static final int[] resIdsU;
	public static final int[] resIdsUpperJ;
	public static final int[] resIdsUpperB;
	public static final int[] resIdsB;
	public static final int[] resIdsN;
	public static final int resIdC;
	public static final int[] resIdsUpperO;
	public static final int[] resIdsUpperD;
	public static final int[] resIdsUpperQ;
	public static final int[] resIdsUpperV;
	public static final int[] resIdsUpperT;
	public static final int[] resIdsF;
	public static final int[] resIdsUpperY;
	public static final int[] resIdsD;
	public static final int[] resIdsI;
	public static final int[] resIdsJ;
	public static final int[] resIdsP;
	public static final int[] resIdsQ;
	public static final int[] resIdsR;
	public static final int[] resIdsS;
	public static final int resIdLowerA;
	public static final int resIdLowerK;
	public static final int resIdLowerM;
	public static final int resIdLowerO;
	public static final int resIdLowerT;
	public static final int resIdLowerW;
	public static final int resIdLowerX;
	public static final int resIdLowerY;
	public static final int resIdL;
	public static final int resIdM;
	public static final int resIdP;
	public static final int resIdR;
	public static final int resIdS;

	/**
	 * Java requires each final field above to be assigned exactly once here; dropping or repeating
	 * an assignment fails compilation.
	 */
	static
	{
		// The fourteen scalars take each value from 0 to 13 exactly once.
		resIdC     = 2;
		resIdLowerA = 1;
		resIdLowerO = 3;
		resIdLowerX = 4;
		resIdLowerM = 5;
		resIdL = 6;
		resIdR = 7;
		resIdM = 8;
		resIdLowerK = 9;
		resIdLowerY = 10;
		resIdLowerW = 11;
		resIdLowerT = 12;
		resIdP = 13;
		resIdS = 0;
		// Every array below lists its values in ascending order.
		resIdsG = new int[] {
2130771973, 2130772051, 2130772052, 2130772053, 
2130772054, 2130772055, 2130772056, 2130772057, 
2130772058, 2130772059, 2130772060, 2130772061, 
2130772062, 2130772063, 2130772064, 2130772065, 
2130772066, 2130772067, 2130772068, 2130772069, 
2130772070, 2130772071, 2130772072, 2130772073, 
2130772074, 2130772075, 2130772076, 2130772077, 
2130772155
};
		// A single entry, equal to the first entry of resIdsC.
		resIdsL = new int[] {
16842931
};
		resIdsZ = new int[] {
16843071
};
		// Length zero, so any index, even 0, throws ArrayIndexOutOfBoundsException.
		resIdsV = new int[] {
};
		// Six entries; the first five also appear in resIdsG, the last does not.
		resIdsH = new int[] {
2130771973, 2130772055, 2130772056, 2130772060, 
2130772062, 2130772078
};
		resIdsUpperZ = new int[] {
2130772079, 2130772080
};
		// Seven entries: 16842994, which resIdsS also holds, then the run 2130772084 to
		// 2130772089.
		resIdsUpperK = new int[] {
16842994, 2130772084, 2130772085, 2130772086, 
2130772087, 2130772088, 2130772089
};
		resIdsE = new int[] {
16843033, 2130772095, 2130772096, 2130772097
};
		// Eight entries; its values 2130772101 and 2130772107 are also the last two of resIdsJ.
		resIdsUpperF = new int[] {
16842804, 2130772101, 2130772102, 2130772103, 
2130772104, 2130772105, 2130772106, 2130772107
};
		// The largest table, at 119 entries: two low values, then the unbroken run 2130772108 to
		// 2130772224.
		resIdsUpperX = new int[] {
16842839, 16842926, 2130772108, 2130772109, 
2130772110, 2130772111, 2130772112, 2130772113, 
2130772114, 2130772115, 2130772116, 2130772117, 
2130772118, 2130772119, 2130772120, 2130772121, 
2130772122, 2130772123, 2130772124, 2130772125, 
2130772126, 2130772127, 2130772128, 2130772129, 
2130772130, 2130772131, 2130772132, 2130772133, 
2130772134, 2130772135, 2130772136, 2130772137, 
2130772138, 2130772139, 2130772140, 2130772141, 
2130772142, 2130772143, 2130772144, 2130772145, 
2130772146, 2130772147, 2130772148, 2130772149, 
2130772150, 2130772151, 2130772152, 2130772153, 
2130772154, 2130772155, 2130772156, 2130772157, 
2130772158, 2130772159, 2130772160, 2130772161, 
2130772162, 2130772163, 2130772164, 2130772165, 
2130772166, 2130772167, 2130772168, 2130772169, 
2130772170, 2130772171, 2130772172, 2130772173, 
2130772174, 2130772175, 2130772176, 2130772177, 
2130772178, 2130772179, 2130772180, 2130772181, 
2130772182, 2130772183, 2130772184, 2130772185, 
2130772186, 2130772187, 2130772188, 2130772189, 
2130772190, 2130772191, 2130772192, 2130772193, 
2130772194, 2130772195, 2130772196, 2130772197, 
2130772198, 2130772199, 2130772200, 2130772201, 
2130772202, 2130772203, 2130772204, 2130772205, 
2130772206, 2130772207, 2130772208, 2130772209, 
2130772210, 2130772211, 2130772212, 2130772213, 
2130772214, 2130772215, 2130772216, 2130772217, 
2130772218, 2130772219, 2130772220, 2130772221, 
2130772222, 2130772223, 2130772224
};
		resIdsU = new int[] {
2130772232
};
		// Fourteen consecutive values, 2130772252 to 2130772265, so the largest scalar, 13, still
		// indexes its last entry.
		resIdsUpperJ = new int[] {
2130772252, 2130772253, 2130772254, 2130772255, 
2130772256, 2130772257, 2130772258, 2130772259, 
2130772260, 2130772261, 2130772262, 2130772263, 
2130772264, 2130772265
};
		resIdsUpperB = new int[] {
16843015, 2130772292, 2130772293
};
		resIdsB = new int[] {
2130772324, 2130772325, 2130772326, 2130772327, 
2130772328, 2130772329, 2130772330, 2130772331
};
		// Nine entries; 2130772059 is shared with resIdsG, and 16842927 with resIdsP.
		resIdsN = new int[] {
16842927, 16842948, 16843046, 16843047, 
16843048, 2130772059, 2130772368, 2130772369, 
2130772370
};
		resIdsC = new int[] {
16842931, 16842996, 16842997, 16843137
};
		resIdsUpperO = new int[] {
16843436, 16843437
};
		// Six entries, all but 16843232 also present in resIdsUpperQ.
		resIdsUpperD = new int[] {
16842766, 16842960, 16843156, 16843230, 
16843231, 16843232
};
		// 23 entries: thirteen low values, then the run 2130772401 to 2130772410.
		resIdsUpperQ = new int[] {
16842754, 16842766, 16842960, 16843014, 
16843156, 16843230, 16843231, 16843233, 
16843234, 16843235, 16843236, 16843237, 
16843375, 2130772401, 2130772402, 2130772403, 
2130772404, 2130772405, 2130772406, 2130772407, 
2130772408, 2130772409, 2130772410
};
		resIdsUpperV = new int[] {
16842926, 16843052, 16843053, 16843054, 
16843055, 16843056, 16843057, 2130772411, 
2130772412
};
		// Shares 16843126 with resIdsD.
		resIdsUpperT = new int[] {
16843126, 16843465, 2130772431
};
		resIdsF = new int[] {
2130772432
};
		// 17 entries: four low values, then 2130772487 to 2130772499.
		resIdsUpperY = new int[] {
16842970, 16843039, 16843296, 16843364, 
2130772487, 2130772488, 2130772489, 2130772490, 
2130772491, 2130772492, 2130772493, 2130772494, 
2130772495, 2130772496, 2130772497, 2130772498, 
2130772499
};
		resIdsD = new int[] {
16842930, 16843126, 16843131, 16843362, 
2130772077
};
		// Fourteen entries, like resIdsUpperJ, so index 13 is its last.
		resIdsI = new int[] {
16843044, 16843045, 16843074, 2130772521, 
2130772522, 2130772523, 2130772524, 2130772525, 
2130772526, 2130772527, 2130772528, 2130772529, 
2130772530, 2130772531
};
		resIdsJ = new int[] {
16842901, 16842902, 16842903, 16842904, 
16842906, 16842907, 16843105, 16843106, 
16843107, 16843108, 16843692, 2130772101, 
2130772107
};
		// 29 entries: two low values, ten values also in resIdsG, then the run 2130772562 to
		// 2130772578.
		resIdsP = new int[] {
16842927, 16843072, 2130772051, 2130772054, 
2130772058, 2130772070, 2130772071, 2130772072, 
2130772073, 2130772074, 2130772075, 2130772077, 
2130772562, 2130772563, 2130772564, 2130772565, 
2130772566, 2130772567, 2130772568, 2130772569, 
2130772570, 2130772571, 2130772572, 2130772573, 
2130772574, 2130772575, 2130772576, 2130772577, 
2130772578
};
		resIdsQ = new int[] {
16842752, 16842970, 2130772579, 2130772580, 
2130772581
};
		resIdsR = new int[] {
16842964, 2130772582, 2130772583
};
		// Two of its three values occur elsewhere: 16842960 in resIdsUpperD and resIdsUpperQ, and
		// 16842994 in resIdsUpperK.
		resIdsS = new int[] {
16842960, 16842994, 16842995
};
	}
}
